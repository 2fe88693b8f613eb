/*
 * Product brands, with UNKNOWN for any brand not listed.
 */
package com.newland.lakala.mtype.module.common.manage;

/**
 * 产品品牌名称<br>
 */
public enum ProductID {

    LKL_SKB,

    LKL_FH,

    //未知产品品牌
    UNKNOWN

}
