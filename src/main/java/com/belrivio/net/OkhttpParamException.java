/*
 * Signals a failure while turning request parameters into a request body.
 */
package com.belrivio.net;

public class OkhttpParamException extends BaseException {
    public OkhttpParamException(String message) {
        super(message);
    }
}
