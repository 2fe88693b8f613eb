/*
 * Hands out DeviceLogger instances that discard every message at every level. The class-based
 * overload just delegates with the class's fully qualified name.
 */
package com.newland.lakala.mtype.log;

/**
 * 日志工厂类，用于获取一个{@link DeviceLogger}实例
 */
public class DeviceLoggerFactory {

	public static boolean isDebug = false;
	
	/**
	 * 以类路径构建一个{@link DeviceLogger}实例
	 * 
	 * @param clazz
	 *            类对象
	 * @return 返回一个log实例
	 */
	public static final DeviceLogger getLogger(Class clazz) {
		// Uses Class.getName, so nested classes yield binary names containing a dollar sign. A
		// null clazz throws NullPointerException here.
		return getLogger(clazz.getName());
	}

	/**
	 * 以自己指定的类名构建一个{@link DeviceLogger}实例
	 * 
	 * @param className
	 *            String
	 * @return 返回一个log实例
	 */
	public static final DeviceLogger getLogger(final String className) {

		// 返回的实例不输出任何日志
		return new DeviceLogger() {

			private String TAG = className;

			// Every override has an empty body, so calls have no effect and never throw.
			@Override
			public void info(String msg) {
			}

			@Override
			public void info(String msg, Throwable e) {
			}

			public void debug(String msg) {
			}

			public void debug(String msg, Throwable e) {
			}
			

			@Override
			public void warn(String msg) {
			}

			@Override
			public void warn(String msg, Throwable e) {
			}

			@Override
			public void error(String msg) {
			}

			@Override
			public void error(String msg, Throwable e) {
			}
		};
	}

}
