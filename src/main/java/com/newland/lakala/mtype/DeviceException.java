/*
 * Checked exception that carries an integer error code alongside the message and an optional
 * cause. Both constructors set the code once, and it is put in front of the localized message.
 */
package com.newland.lakala.mtype;

/**
 * 所有设备业务逻辑均抛出该类型的异常.<br>
 * 异常均带有错误码.
 * 
 */
public class DeviceException extends Exception {
    private static final long serialVersionUID = 3539744546589640702L;
    public int code;

    /**
     * 构造函数
     * 
     * @param code
     *            错误码
     * @param message
     *            错误提示信息
     * @param e
     *            原因
     */
    public DeviceException(int code, String message, Throwable e) {
        super(message, e);
        this.code = code;
    }

    /**
     * 获取错误码
     * 
     * @return 错误码
     */
    public int getCode() {
        return code;
    }
    
    /**
     * Wraps the inherited message in a code prefix: code -103 with message "timeout" gives
     * "(-103)timeout", and a null message gives "(-103)null".
     */
    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(").append(code).append(")").append(super.getLocalizedMessage())
                .toString();
    }

    public DeviceException(int code, String message) {
        super(message);
        this.code = code;
    }
}
