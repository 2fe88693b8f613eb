package com.fenvetix.appcomponent.paymentManager.bean;

import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.TransactionType;

import java.io.Serializable;

/**
 * 交易信息: what the Weex page sends for a card payment (business id, amount, texts), and what the
 * payment learns on the way (type, card type, chip data, authorisation code, result).
 */
public class BaseTransInfo implements Serializable {
    private String busId;
    private TransactionType type;
    private SwiperInfo.CardType cardType;
    private String icc55;
    private String authcode;
    private String swipeAmount;
    private String additionalMsg;
    private String transTypeName;
    private boolean supportIC = true;
    private TransResult transResult;

    public String getBusId() { return busId; }
    public void setBusId(String busId) { this.busId = busId; }
    public TransactionType getType() { return type; }
    public void setType(TransactionType type) { this.type = type; }
    public SwiperInfo.CardType getCardType() { return cardType; }
    public void setCardType(SwiperInfo.CardType cardType) { this.cardType = cardType; }
    public String getIcc55() { return icc55; }
    public void setIcc55(String icc55) { this.icc55 = icc55; }
    public String getAuthcode() { return authcode; }
    public void setAuthcode(String authcode) { this.authcode = authcode; }
    public String getSwipeAmount() { return swipeAmount; }
    public void setSwipeAmount(String swipeAmount) { this.swipeAmount = swipeAmount; }
    public String getAdditionalMsg() { return additionalMsg; }
    public void setAdditionalMsg(String additionalMsg) { this.additionalMsg = additionalMsg; }
    public String getTransTypeName() { return transTypeName; }
    public void setTransTypeName(String transTypeName) { this.transTypeName = transTypeName; }
    public boolean ifSupportIC() { return supportIC; }
    public void setSupportIC(boolean supportIC) { this.supportIC = supportIC; }
    public TransResult getTransResult() { return transResult; }
    public void setTransResult(TransResult transResult) { this.transResult = transResult; }
}
