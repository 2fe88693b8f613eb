/*
 * Single-method callback that receives one business event as a map of named values.
 */
package com.fenvetix.appcomponent.common.inter;

import java.util.Map;

/**
 * 业务事件监听回调
 */
public interface CommonEventCallback {
    void onEventCallBack(Map<String, Object> param);
}
