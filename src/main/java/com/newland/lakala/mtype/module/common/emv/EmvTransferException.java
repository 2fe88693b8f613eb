/*
 * Runtime exception for EMV transfer failures; both constructors pass the fixed code -107 to
 * DeviceRTException along with the message and optional cause.
 */
package com.newland.lakala.mtype.module.common.emv;

import com.newland.lakala.mtype.DeviceRTException;

public class EmvTransferException extends DeviceRTException {

    private static final long serialVersionUID = -8492655873479448851L;


    public EmvTransferException(String msg) {
        super(-107, msg);
    }

    public EmvTransferException(String msg, Throwable throwable) {
        super(-107, msg, throwable);
    }
}
