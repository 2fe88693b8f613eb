package app.push.core

import com.fenvetix.component.push.PUSH_TYPE

/**
 * Implemented by the app and held in PushManager.callback; RegisterObserver reports registration
 * through onResult.
 */
interface PushCallback {
    /**
     * 切换推送类型的回调
     */
    fun onPushTypeChanged(type: PUSH_TYPE, alias: String)

    /**
     * @param alias 回调alias
     */
    fun onAlias(alias: String)

    /**
     * 注册推送回调
     * @param code 注册结果，0代表成功，1代表失败
     * @param msg 成功时为installationId，失败时为错误描述
     */
    fun onResult(code: Int, msg: String?)
}
