package com.dorledex.swiper.swip;

/** The kinds of card transactions; each may name the screen it returns to. */
public enum TransactionType {
    DEFAULT, Collection, Revocation, Query, CreditCardPayment, LEASE_TRADE, DORLEDEX, WALLET_RECHARGE;

    private Class<?> mainClazz;

    public void setMainClazz(Class<?> mainClazz) {
        this.mainClazz = mainClazz;
    }

    public Class<?> getMainClazz() {
        return mainClazz;
    }
}
