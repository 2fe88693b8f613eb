/*
 * Checked exception base for this networking package, carrying a message and optionally a cause.
 */
package com.belrivio.net;

public class BaseException extends Exception {

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

}
