package com.newland.lakala.mtype.module.common.pin;

/**
 * 密码键盘输入响应按键.<br>
 */
public enum PinInputRespKey {
    // 用户点击确认键（即确认密码，有密码）
    ENSURE,
    // 用户点击取消键(有密码界面)
    CANCEL,
    // “无密码”按钮
    NOPASSWORD;
}
