package com.newland.lakala.mtype.module.common.iccard;

/**
 * 卡槽状态
 *
 */
public enum ICCardSlotState {
    /**
     * 卡槽无卡
     */
    NO_CARD,
    /**
     * 有卡插入但未上电
     */
    CARD_INSERTED,
    /**
     * 有卡且已上电
     */
    CARD_POWERED
}
