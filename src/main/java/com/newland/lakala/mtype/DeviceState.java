package com.newland.lakala.mtype;

/**
 * 设备可能的状态
 * 
 */
public enum DeviceState {
    /** 被动状态就绪 **/
    PASSIVE_PREPARED,
    /** 被动状态工作中 **/
    PASSIVE_WORKING,
    /** 主动状态就绪 **/
    ACTIVE_PREPARED,
    /** 主动状态工作中 **/
    ACTIVE_WORKING

}
