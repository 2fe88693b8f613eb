package com.fenvetix.platform.statistic;

/**
 * Statistic flag of the pay-for-you entry; PublicEnum closes it when another entry is chosen.
 */
public enum PayForYouEnum {

    PayForYou;

    boolean payForYou = false;

    public void close() {
        payForYou = false;
    }
}
