/*
 * Track-encryption algorithm identifiers grouped in a nested class. Each value is the same text as
 * its constant's name.
 */
package com.newland.lakala.mtype.common;

/**
 * ME系列常量
 *
 */
public class MESeriesConst {
    /** 磁道加密算法标识 **/
    public static final class TrackEncryptAlgorithm {
        public static final String BY_UNIONPAY_MODEL = "BY_UNIONPAY_MODEL";
        public static final String BY_MINIPAY_MODEL = "BY_MINIPAY_MODEL";
        public static final String BY_FUIOU_MODEL = "BY_FUIOU_MODEL";
    }
}
