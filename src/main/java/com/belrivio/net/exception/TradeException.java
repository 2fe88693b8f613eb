/*
 * Exception subclass whose only constructor is protected and passes null to BaseException.
 */
package com.belrivio.net.exception;

import com.belrivio.net.BaseException;

public class TradeException extends BaseException {

    protected TradeException() {
        super(null);
    }
}
