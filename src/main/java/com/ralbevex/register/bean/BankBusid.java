package com.ralbevex.register.bean;

/** The business a bank-card lookup is made for; busId is sent with the lookup. */
public enum BankBusid {
    TRANSFER("TRANSFER"),
    MPOS_ACCT("MPOS_ACCT");

    public final String busId;

    BankBusid(String busId) {
        this.busId = busId;
    }
}
