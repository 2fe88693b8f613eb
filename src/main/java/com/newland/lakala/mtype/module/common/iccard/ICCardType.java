package com.newland.lakala.mtype.module.common.iccard;

/**
 * IC卡类型
 *
 */
public enum ICCardType {
    /**
     * CPU卡
     */
    CPUCARD,
    /**
     * M1卡
     */
    M1CARD;
}
