/*
 * Four transaction outcomes; the declaration order fixes each ordinal.
 */
package com.dorledex.swiper.bean;

//交易结果
public enum TransResult {
    TIMEOUT,SUCCESS,FAILED,FAILED005085
}
