package com.fenvetix.dorledex.datadefine;

/** What the merchant-info screen collects about the settlement bank. */
public class DorledexRegisterInfo {
    private String bankName;
    private String bankNo;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
