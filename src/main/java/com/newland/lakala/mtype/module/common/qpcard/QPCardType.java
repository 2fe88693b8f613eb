/*
 * Card kinds passed to QPCardModule.powerOn and held in QPCardResult.
 */
package com.newland.lakala.mtype.module.common.qpcard;

public enum QPCardType {
    A_CARD,
    B_CARD,
    M1_CARD;

    private QPCardType() {
    }
}
