/*
 * Observes the LeanCloud save result and reports it through the manager's PushCallback. A success
 * reports code 0 with the current installation id, and a failure reports code 1 with the exception
 * message, which may be null.
 */
package app.push.core

import android.text.TextUtils
import cn.leancloud.LCInstallation
import cn.leancloud.LCObject
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RegisterObserver(val manager: PushManager) : Observer<LCObject> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: LCObject) {
        val cb = manager.callback
        // The callback is read at result time, so one set after subscribing still receives the
        // result; with none set, nothing is reported.
        if (cb != null) {
            val installationId = LCInstallation.getCurrentInstallation().getInstallationId()
            cb.onResult(0, installationId)
        }

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        val callback = manager.callback
        if (callback != null) {
            callback.onResult(1, e.message)
            val err = e.message
            if (PushConfig.debugEnabled) {
                TextUtils.isEmpty(err)
            }
        }
    }

    override fun onComplete() {

    }

}
