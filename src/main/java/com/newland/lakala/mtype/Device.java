package com.newland.lakala.mtype;

/**
 * 设备接口
 */
public interface Device {

	/**
	 * 获取标准模块
	 * 
	 * @param moduleType
	 *            Module类型
	 * @return 对应模块类型的模块对象
	 */
	Module getStandardModule(ModuleType moduleType);

	/**
	 * 枚举支持的标准模块
	 * 
	 * @return 支持的标准模块列表
	 */
	ModuleType[] getSupportStandardModule();

	/**
	 * 枚举支持的扩展模块
	 * 
	 * @return 支持的扩展模块列表
	 */
	String[] getSupportExModule();

	/**
	 * 根据扩展模块ID获得对应的扩展模块
	 * 
	 * @param name
	 *            扩展模块识别ID
	 * @return 对应的扩展模块
	 */
	Module getExModule(String name);

	/**
	 * 设备是否活着
	 */
	boolean isAlive();

	/**
	 * 销毁当前设备
	 */
	void destroy();

	/**
	 * 取消当前动作
	 */
	void cancelCurrentExecute();
}
