/*
 * Holds the QPBOC request fields, each marked with an EmvTagDefined tag number given in decimal.
 * MEQbocModule fills it through the setters and passes it to CmdQPBOCProcess.
 */
package com.newland.lakala.me.module.emv;

import com.newland.lakala.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.lakala.mtype.module.common.emv.EmvTagDefined;

public class QpbocInputInfo extends AbstractEmvPackage {
	@EmvTagDefined(tag = 156)
	private int transactionType;

	/**
	 * The concatenated tag bytes built by MEEmvModule.tagsToBytes.
	 */
	@EmvTagDefined(tag = 57141)
	private byte[] tagsRequired;

	/**
	 * The amount as a decimal digit string in minor units, as produced by MEQbocModule.toAmt.
	 */
	@EmvTagDefined(tag = 40706)
	private String amountAuthorisedNumeric;

	@EmvTagDefined(tag = 57212)
	private int innerTransactionType;

	/**
	 * Null unless the caller asked for MSR support.
	 */
	@EmvTagDefined(tag = 40806)
	private byte[] transProp;

	public String getAmountAuthorisedNumeric() {
		return amountAuthorisedNumeric;
	}

	public int getInnerTransactionType() {
		return innerTransactionType;
	}

	public byte[] getTagsRequired() {
		return tagsRequired;
	}

	public byte[] getTransProp() {
		return transProp;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public void setAmountAuthorisedNumeric(String amountAuthorisedNumeric) {
		this.amountAuthorisedNumeric = amountAuthorisedNumeric;
	}

	public void setInnerTransactionType(int innerTransactionType) {
		this.innerTransactionType = innerTransactionType;
	}

	public void setTagsRequired(byte[] tagsRequired) {
		this.tagsRequired = tagsRequired;
	}

	public void setTransProp(byte[] transProp) {
		this.transProp = transProp;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

}
