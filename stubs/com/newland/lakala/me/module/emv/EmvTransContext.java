// Stand-in for the card-reader vendor's SDK class (not published): the data the EMV kernel step runs with.
package com.newland.lakala.me.module.emv;

import com.newland.lakala.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.lakala.mtype.module.common.emv.EmvTagDefined;

public class EmvTransContext extends AbstractEmvPackage {
    @EmvTagDefined(tag = 0x9C)
    private Integer transactionType;
    @EmvTagDefined(tag = 0xDF7C)
    private Integer innerTransactionType;
    @EmvTagDefined(tag = 0x9F02)
    private String amountAuthorisedNumeric;
    @EmvTagDefined(tag = 0x9F03)
    private String amountOtherNumeric;
    @EmvTagDefined(tag = 0xDF72)
    private Integer forceOnline;
    @EmvTagDefined(tag = 0xDF73)
    private Integer pbocTransStep;

    public Integer getTransactionType() { return transactionType; }
    public void setTransactionType(int type) { this.transactionType = type; }
    public Integer getInnerTransactionType() { return innerTransactionType; }
    public void setInnerTransactionType(int type) { this.innerTransactionType = type; }
    public String getAmountAuthorisedNumeric() { return amountAuthorisedNumeric; }
    public void setAmountAuthorisedNumeric(String amount) { this.amountAuthorisedNumeric = amount; }
    public String getAmountOtherNumeric() { return amountOtherNumeric; }
    public void setAmountOtherNumeric(String amount) { this.amountOtherNumeric = amount; }
    public Integer getForceOnline() { return forceOnline; }
    public void setForceOnline(int forceOnline) { this.forceOnline = forceOnline; }
    public Integer getPbocTransStep() { return pbocTransStep; }
    public void setPbocTransStep(int step) { this.pbocTransStep = step; }
}
