/*
 * Mutable holder for a powerOn outcome: card type, ATQA and cardNO, each null until its setter
 * runs. Getters and setters pass arrays by reference without copying.
 */
package com.newland.lakala.mtype.module.common.qpcard;

public class QPCardResult {
    private QPCardType qpCardType;
    private byte[] ATQA;
    private byte[] cardNO;

    public byte[] getATQA() {
        return this.ATQA;
    }

    public byte[] getCardNO() {
        return this.cardNO;
    }

    public QPCardType getQpCardType() {
        return this.qpCardType;
    }

    public void setATQA(byte[] ATQA) {
        this.ATQA = ATQA;
    }

    public void setCardNO(byte[] cardNO) {
        this.cardNO = cardNO;
    }

    public void setQpCardType(QPCardType qpCardType) {
        this.qpCardType = qpCardType;
    }
}
