// Stand-in for SenseTime's com.sensetime.ssidmobile.sdk.liveness.interactive.STException (face SDK,
// not served): an SDK error with its result code.
package com.sensetime.ssidmobile.sdk.liveness.interactive;

public class STException extends Exception {
    private final int code;

    public STException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
