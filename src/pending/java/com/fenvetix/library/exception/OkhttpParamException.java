/*
 * Carries a message describing a bad parameter in a network response.
 */
package com.fenvetix.library.exception;

/**
 * 封装接受网络请求返回参数错误异常
 */

public class OkhttpParamException extends BaseException {
    private String message;

    public OkhttpParamException(String message) {
        super(message);
        this.message = message;
    }
}
