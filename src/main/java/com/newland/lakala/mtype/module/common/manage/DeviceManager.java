package com.newland.lakala.mtype.module.common.manage;

import com.newland.lakala.mtype.Module;

import java.util.Date;

/**
 * 设备管理器
 *
 */
public interface DeviceManager extends Module {
    /**
     * 重启
     *
     * @return 复位的错误代码
     */
    int reset();

    /**
     * 关机
     *
     */
    void shutdown();

    /**
     * 设置设备时间
     *
     * @param date 时间
     */
    void setDeviceDate(Date date);

    /**
     * 获取设备时间
     *
     * @return 设备时间
     */
    Date getDeviceDate();

    /**
     * App下载或Firmware下载
     *
     * @param state          更新状态
     * @param appOrFirmPacks App(Firmware)分包。只有在updating状态下使用
     * @return App(Firmware)更新结果
     */
    UpdateAppOrFirmwareResult UpdateAppOrFirmware(UpdateAppState state, byte[] appOrFirmPacks);

    /**
     * 调用厂商API接口
     *
     * @param cmd
     * @param intParam1
     * @param intParam2
     * @param intParam3
     */
    void call(int cmd, int intParam1, int intParam2, int intParam3);
}
