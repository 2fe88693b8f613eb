package com.dorledex.swiper.swip;

import java.io.Serializable;

/** The card data and state of one payment on the reader, handed to the payment screen. */
public class SwiperInfo implements Serializable {
    public enum CardType {
        MSC, ICCard, NCCard
    }

    public CardType cardType;
    public SwiperProcessState processState;
    public String ksn;
    public String maskedPan;
    public String expiryDate;
    public String serviceCode;
    public String encTracks;
    public int track1Length;
    public int track2Length;
    public int track3Length;
    public String random;
    /** EMV data of a chip or contactless card, hex TLV. */
    public String icData;
    public String cardSerialNo;
    public byte[] pinBlock;
    public int pinLength;
    /** What the reader said when the payment stopped. */
    public String message;

    public CardType getCardType() {
        return cardType;
    }
}
