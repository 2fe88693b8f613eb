/*
 * Selects whether a payment-code read is done with or without a key.
 */
package com.newland.lakala.sweep;

public enum SweepCodeModel {
	SWEEP_CODE_WITHOUTKEY,
	SWEEP_CODE_WITHKEY
}
