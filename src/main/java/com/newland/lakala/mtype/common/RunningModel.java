package com.newland.lakala.mtype.common;

/**
 * 运行模式类.
 * 
 */
public class RunningModel {
    /** debug 标识 **/
    public static final boolean isDebugEnabled = true;
}
