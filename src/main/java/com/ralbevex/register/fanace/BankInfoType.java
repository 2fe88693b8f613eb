/*
 * Names five bank information categories; no data or behaviour is attached to them here.
 */
package com.ralbevex.register.fanace;

public enum BankInfoType {
    PRIVATE,
    PUBLIC,
    DEFAULT,
    CREDIT,
    DEBIT;
}
