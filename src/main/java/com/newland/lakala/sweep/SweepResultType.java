/*
 * Status values a payment-code read response can decode to.
 */
package com.newland.lakala.sweep;

public enum SweepResultType {
	SWEEP_RESULT_SUCCESS,
	SWEEP_RESULT_MISSKEY,
	SWEEP_RESULT_ERROR
}
