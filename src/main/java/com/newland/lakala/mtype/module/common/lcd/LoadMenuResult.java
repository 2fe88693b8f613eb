package com.newland.lakala.mtype.module.common.lcd;

/**
 * 菜单加载结果
 */
public enum LoadMenuResult {
    /**
     * 菜单加载成功
     */
    SUCCESS,
    /**
     * 无菜单
     */
    NO_MENU,
    /**
     * 菜单MAC校验错误
     */
    MAC_ERROR,
    /**
     * 菜单解析错误
     */
    PARSE_ERROR;
}
