package com.fenvetix.core2.swiper.Detector;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * SwiperDetectorBluetooth casts its listener to this type, so listeners given to it must implement
 * this.
 */
public interface SwiperBluetoothDetectorListener extends SwiperDetectorListener{
	/**
	 * 设备列表 
	 * @param bluetoothDeviceList 已发现的设备列表
	 * @param updateOrAddDevice 新发现的设备，扫描结束时为null
	 */
	void deviceAddressList(List<BluetoothDevice> bluetoothDeviceList,BluetoothDevice updateOrAddDevice);
	

	/**
	 * 检测器出错。
	 * @param key 错误标识
	 * @param obj 附加信息
	 */
	void detectorError(String key,Object obj);
}
