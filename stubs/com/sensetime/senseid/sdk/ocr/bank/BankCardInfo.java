// Stand-in for SenseTime's bank.BankCardInfo (OCR SDK, not served): the fields read from a card.
package com.sensetime.senseid.sdk.ocr.bank;

import android.graphics.Bitmap;

public class BankCardInfo {
    String cardNumber;
    String bankName;
    String bankId;
    String cardName;
    String cardType;
    Bitmap resultImage;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public Bitmap getResultImage() {
        return resultImage;
    }
}
