/*
 * Classifies failed HTTP exchanges into three kinds, each with a fixed description that
 * getDescribe returns.
 */
package com.belrivio.net;

public enum HttpConnectEvent {

    EXCEPTION("连接超时等异常"),
    ERROR("发送不成功等错误"),
    RESPONSE_ERROR("HTTP应答错误");

    public String message;

    HttpConnectEvent(String msg) {
        message = msg;
    }

    public String getDescribe() {
        return message;
    }
}
