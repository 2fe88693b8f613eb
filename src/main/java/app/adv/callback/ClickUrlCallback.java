/*
 * Receives the click target for an ad key, or null on failure.
 */
package app.adv.callback;

import com.fenvetix.advsdk.bean.AdClickBean;

/**
 * 广告跳转获取连接的回调
 */
public interface ClickUrlCallback {
    void onResult(AdClickBean clickBean);
}
