package com.newland.lakala.mtype;

/**
 * 设备信息
 * 
 * @see Device
 * 
 */
public interface DeviceInfo {
	/**
	 * 获取设备的APP版本号信息
	 * 
	 * @return 设备的APP版本号信息
	 */
	public String getAppVer();

	/**
	 * 获取设备的UDID
	 * 
	 * @return 设备的UDID
	 */
	public String getUdid();

	/**
	 * 获取固件版本号信息
	 * 
	 * @return 固件版本号信息
	 */
	public String getFirmwareVer();

	/**
	 * 获取设备的序列号
	 * 
	 * @return 设备序列号
	 */
	public String getSN();

	/**
	 * 是否出厂模式
	 * 
	 * @return 是否工作在出厂模式
	 */
	public boolean isFactoryModel();
}
