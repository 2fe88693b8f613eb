package com.newland.lakala.mtype.module.common.iccard;

/**
 * 卡槽列表
 *
 */
public enum ICCardSlot {
    /**
     * IC卡1
     */
    IC1,
    /**
     * IC卡2
     */
    IC2,
    /**
     * IC卡3
     */
    IC3,
    /**
     * SAM卡1
     */
    SAM1,
    /**
     * SAM卡2
     */
    SAM2,
    /**
     * SAM卡3
     */
    SAM3,
    /**
     * 非接触卡
     */
    NCCARD
}
