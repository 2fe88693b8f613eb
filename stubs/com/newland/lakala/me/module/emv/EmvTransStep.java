// Stand-in for the card-reader vendor's SDK class (not published): the steps of the EMV flow, in order.
package com.newland.lakala.me.module.emv;

public enum EmvTransStep {
    PREPARED, ON_WAITING_TO_FINISHED, ON_ONLINEREQUEST, ON_SECONDISSUANCE, FINISHED;

    public EmvTransStep next() {
        return ordinal() + 1 < values().length ? values()[ordinal() + 1] : null;
    }
}
