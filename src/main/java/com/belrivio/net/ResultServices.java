package com.belrivio.net;

/**
 * One answer of the old platform's backend: the envelope fields retCode, retMsg and retData (the
 * JSON text of the data, or the body itself for a script).
 */
public class ResultServices {
    public static final String SUCCESS_CODE = "000000";

    public String retCode;
    public String retMsg;
    public String retData;

    public boolean isRetCodeSuccess() {
        return SUCCESS_CODE.equals(retCode);
    }

    public boolean isSuccess() {
        return isRetCodeSuccess();
    }
}
