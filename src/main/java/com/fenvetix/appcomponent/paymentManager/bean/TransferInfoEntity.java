package com.fenvetix.appcomponent.paymentManager.bean;

/**
 * 支付信息模型: one label/value row of a payment's confirm, bill or result table (VerticalListView).
 * diffColor shows the value in the highlight colour; valueHint is shown while the value is empty.
 */
public class TransferInfoEntity {
    private final String name;
    private final String value;
    private boolean diffColor;
    private String valueHint;
    private int titleColor;
    private boolean addTipFlag;

    public TransferInfoEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public TransferInfoEntity(String name, String value, boolean diffColor) {
        this(name, value);
        this.diffColor = diffColor;
    }

    public TransferInfoEntity(String name, String value, int titleColor, boolean addTipFlag) {
        this(name, value);
        this.titleColor = titleColor;
        this.addTipFlag = addTipFlag;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getValueHint() {
        return valueHint;
    }

    public boolean isDiffColor() {
        return diffColor;
    }
}
