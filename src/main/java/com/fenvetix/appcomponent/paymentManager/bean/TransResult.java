/*
 * Four possible outcomes of a transaction, as a plain enum with no fields.
 */
package com.fenvetix.appcomponent.paymentManager.bean;

/**
 * 交易结果
 */
public enum TransResult {
    TIMEOUT, SUCCESS, FAILED, FAILED005085;

}
