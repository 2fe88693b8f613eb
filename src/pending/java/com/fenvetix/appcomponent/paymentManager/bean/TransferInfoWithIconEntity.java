/*
 * Extends TransferInfoEntity with an IconType held in its own field, which the overridden getType
 * and setType read and write.
 */
package com.fenvetix.appcomponent.paymentManager.bean;

/**
 * 支付信息模型(带图标）
 */
public class TransferInfoWithIconEntity extends TransferInfoEntity {

    private IconType type;

    @Override
    public IconType getType() {
        return type;
    }

    @Override
    public void setType(IconType type) {
        this.type = type;
    }


    public TransferInfoWithIconEntity(String key,
                                      String value, IconType type) {
        super(key, value);
        this.type = type;
    }


    /**
     * Passes the title colour and tip flag on to the parent constructor, then stores the icon
     * type.
     */
    public TransferInfoWithIconEntity(String key, String value,
                                      int titleColor, boolean addTipFlag, IconType type) {
        super(key, value, titleColor, addTipFlag);
        this.type = type;
    }

}
