/*
 * Display style passed to Swiper.startSweepCodeModule: default or full-screen message.
 */
package com.newland.lakala.mtype.module.common.swiper;

/**
 * 交易显示类型
 */
public enum TradeShowMsg {
    DEFAULT_MSG, FULLSCREEN_MSG
}
