/*
 * Module types a payment-code open response can report; it has one constant.
 */
package com.newland.lakala.sweep;

public enum SweepCodeModuleType {
	SWEEP_CODE_PAYMENTCODE
}
