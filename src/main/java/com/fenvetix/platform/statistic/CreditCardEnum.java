/*
 * Single-constant enum keeping two process-wide payback flags, both starting false; only the
 * confirmed flag has a setter here.
 */
package com.fenvetix.platform.statistic;

public enum CreditCardEnum {

    PayBack;

    boolean payBackEnabled = false;
    boolean payBackConfirmed = false;

    public boolean getPayBackEnabled()
    {
        return payBackEnabled;
    }

    public boolean getPayBackConfirmed()
    {
        return payBackConfirmed;
    }

    public void setPayBackConfirmed(boolean confirmed)
    {
        payBackConfirmed = confirmed;
    }
}
