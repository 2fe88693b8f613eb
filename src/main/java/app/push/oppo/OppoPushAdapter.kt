/*
 * Subclasses the LeanCloud OPPO push adapter to receive the SDK's notification status, push status
 * and push time results. Each override builds a text holding the codes it received and enters its
 * branch only when PushConfig.debugEnabled is set; none changes any state or passes results on to
 * the app.
 */
package app.push.oppo

import android.text.TextUtils
import app.push.core.PushConfig
import cn.leancloud.LCOPPOPushAdapter

/**
 * OPPO 推送适配器
 */
class OppoPushAdapter : LCOPPOPushAdapter() {

    /**
     * SDK 将通知状态改变的结果回调给应用
     */
    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
        val msg = "oppo push onGetNotificationStatus code: " + responseCode + ", status: " + status
        if (PushConfig.debugEnabled) {
            TextUtils.isEmpty(msg)
        }
    }

    /**
     * SDK 将 Push 状态改变的结果回调给应用
     */
    override fun onGetPushStatus(responseCode: Int, status: Int) {
        val msg = "oppo push onGetPushStatus code: " + responseCode + ", status: " + status
        if (PushConfig.debugEnabled) {
            TextUtils.isEmpty(msg)
        }
    }

    /**
     * 设置推送时间的结果回调
     */
    override fun onSetPushTime(responseCode: Int, pushTime: String) {
        // A responseCode of 0 takes the success branch, and any other value takes the failure
        // branch with the code in its text; pushTime is not read.
        if (responseCode != 0) {
            val msg = "OPPO push onSetPushTime failed to setPushTime. errorCode: " + responseCode
            if (PushConfig.debugEnabled) {
                TextUtils.isEmpty(msg)
            }
        } else {
            val msg = "OPPO push onSetPushTime succeeded to setPushTime."
            if (PushConfig.debugEnabled) {
                TextUtils.isEmpty(msg)
            }
        }
    }
}
