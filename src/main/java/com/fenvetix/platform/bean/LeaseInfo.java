package com.fenvetix.platform.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One deposit record of a leased terminal (getDepositBackInfo "infos" item) with the list's
 * shared message.
 */
public class LeaseInfo implements Serializable {
    private String psamNo;
    private String totalAmt;
    private String isBackDeposit;
    private String message;

    public LeaseInfo(String json, String message) throws JSONException {
        JSONObject object = new JSONObject(json);
        psamNo = object.optString("psamNo");
        totalAmt = object.optString("totalAmt");
        isBackDeposit = object.optString("isBackDeposit");
        this.message = message;
    }

    public String getPsamNo() {
        return psamNo;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getIsBackDeposit() {
        return isBackDeposit;
    }

    public String getMessage() {
        return message;
    }
}
