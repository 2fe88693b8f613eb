package com.dorledex.swiper.bean;

import com.dorledex.swiper.swip.TransactionType;

/** A card collection (receipt) of amount yuan. */
public class CollectionTransInfo extends BaseTransInfo {
    public String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getDescription() {
        return "收款";
    }

    @Override
    public TransactionType getTransactionType() {
        return TransactionType.Collection;
    }
}
