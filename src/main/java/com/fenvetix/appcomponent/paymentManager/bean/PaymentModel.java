/*
 * Generic holder that pairs a payload of type T and a state of type V with a method string; all
 * three start null and are set and read through plain accessors.
 */
package com.fenvetix.appcomponent.paymentManager.bean;

/**
 * 支付公共信息模型
 */
public class PaymentModel<T, V> {

    private T data;
    private String method;
    private V state;

    public T getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public V getState() {
        return state;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setState(V state) {
        this.state = state;
    }
}
