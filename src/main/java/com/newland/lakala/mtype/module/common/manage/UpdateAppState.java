package com.newland.lakala.mtype.module.common.manage;

/**
 * 更新App状态
 *
 */
public enum UpdateAppState {
    // 更新APP开始
    START,
    // 更新APP进行中
    UPDATING,
    // 更新APP结束
    END
}
