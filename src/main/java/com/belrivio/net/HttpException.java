package com.belrivio.net;

/**
 * A failed exchange: the HTTP status (or the client's own code: 1000 timeout, 1003 I/O, 1006 SSL),
 * the backend's code and the message.
 */
public class HttpException extends BaseException {
    public final int code;
    public final String retCode;

    public HttpException(int code, String retCode, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.retCode = retCode;
    }
}
