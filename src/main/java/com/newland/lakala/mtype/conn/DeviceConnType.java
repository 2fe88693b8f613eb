package com.newland.lakala.mtype.conn;

/**
 * The V100 suffix corresponds to the V1.0.0 noted beside each constant.
 */
public enum DeviceConnType {
    AUDIOINOUT_V100, //音频 V1.0.0
    BLUETOOTH_V100, //蓝牙		V1.0.0
    USB_V100, //USB		V1.0.0
    SELFDEFINED; //自定义
}
