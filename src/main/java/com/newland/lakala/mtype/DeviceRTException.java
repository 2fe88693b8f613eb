/*
 * Unchecked counterpart of DeviceException, with the same public code field and "(code)message"
 * formatting. It is the base of the invoke, offline, connection-type and timeout exceptions, each
 * of which fixes its own code.
 */
package com.newland.lakala.mtype;

/**
 * 设备操作引起的运行时异常, 带有错误码
 * 
 */
public class DeviceRTException extends RuntimeException {
    private static final long serialVersionUID = 8115746699794950327L;
    public int code;

    /**
     * 构造函数
     * 
     * @param code
     *            错误码
     * @param message
     *            错误的描述
     * @param e
     *            原始异常
     */
    public DeviceRTException(int code, String message, Throwable e) {
        super(message, e);
        this.code = code;
    }

    /**
     * Subclasses that override this, such as DeviceInvokeException, append their extra text to
     * this prefixed result.
     */
    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(").append(code).append(")").append(super.getLocalizedMessage())
                .toString();
    }

    public DeviceRTException(int code, String message) {
        super(message);
        this.code = code;
    }
}
