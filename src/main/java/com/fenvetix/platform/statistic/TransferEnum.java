/*
 * Single-constant enum with four independent process-wide transfer flags, all starting false; no
 * setter here changes any flag but its own.
 */
package com.fenvetix.platform.statistic;

public enum TransferEnum {

    transfer;

    boolean outgoing = false;
    boolean confirmed = false;
    boolean incoming = false;
    boolean scheduled = false;

    public boolean isOutgoing() {
        return outgoing;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    /**
     * Stores its argument in scheduled only; outgoing, incoming and confirmed are untouched.
     */
    public void setScheduled(boolean incoming) {
        this.scheduled = incoming;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

}
