/*
 * Unchecked exception for an operation that ran out of time. It is always coded
 * ExCode.PROCESS_TIMEOUT and uses the caller's text as its message.
 */
package com.newland.lakala.mtype;

import com.newland.lakala.mtype.common.ExCode;

/**
 * 超时异常,当操作超时时抛出该异常.
 * 
 */
public class ProcessTimeoutException extends DeviceRTException {
    private static final long serialVersionUID = 2489279709641553886L;
    public String msg;

    /**
     * 使用异常提示创建超时异常
     * 
     * @param errMsg
     *            异常提示
     */
    public ProcessTimeoutException(String errMsg) {
        super(ExCode.PROCESS_TIMEOUT, errMsg);
    }
}
