package com.ralbevex.register.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The bank of a card or an opening bank, as a bank lookup answers it: its name, code, card type
 * (acccountType "C" is a credit card) and icon address.
 */
public class OpenBankInfo implements Serializable {
    public String bankname;
    public String bankCode;
    public String acccountType;
    public String bankimg = "";

    /** The bank of a lookup answer, or null when the answer names no bank. */
    public static OpenBankInfo fromJson(JSONObject json) {
        if (json == null || json.optString("bankname").isEmpty()) {
            return null;
        }
        OpenBankInfo info = new OpenBankInfo();
        info.bankname = json.optString("bankname");
        info.bankCode = json.optString("bankCode");
        info.acccountType = json.optString("acccountType");
        info.bankimg = json.optString("bankimg");
        return info;
    }
}
