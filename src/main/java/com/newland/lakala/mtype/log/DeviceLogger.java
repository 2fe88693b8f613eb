package com.newland.lakala.mtype.log;

/**
 * Each level takes a message alone or with a Throwable. Loggers from DeviceLoggerFactory discard
 * every call, so output needs some other implementation.
 */
public interface DeviceLogger {

	/**
	 * 记录INFO日志
	 * 
	 * @param msg
	 *            String
	 */
	public void info(String msg);

	/**
	 * 记录INFO日志
	 * 
	 * @param msg
	 *            String
	 * @param e
	 *            Throwable
	 */
	public void info(String msg, Throwable e);

	/**
	 * 记录DEBUG日志
	 * 
	 * @param msg
	 *            String
	 */
	public void debug(String msg);

	/**
	 * 记录DEBUG日志
	 * 
	 * @param msg
	 *            String
	 * @param e
	 *            Throwable
	 */
	public void debug(String msg, Throwable e);

	/**
	 * 记录WARN日志
	 * 
	 * @param msg
	 *            String
	 */
	public void warn(String msg);

	/**
	 * 记录WARN日志
	 * 
	 * @param msg
	 *            String
	 * @param e
	 *            Throwable
	 */
	public void warn(String msg, Throwable e);

	/**
	 * 记录ERROR日志
	 * 
	 * @param msg
	 *            String
	 */
	public void error(String msg);

	/**
	 * 记录ERROR日志
	 * 
	 * @param msg
	 *            String
	 * @param e
	 *            Throwable
	 */
	public void error(String msg, Throwable e);
}
