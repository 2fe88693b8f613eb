package com.fenvetix.platform.consts;

/**
 * The business a bank card is looked up for; the card lookup sends it as "busid".
 */
public enum BankBusid {
    /** The card-reader (MPOS) account. */
    MPOS_ACCT
}
