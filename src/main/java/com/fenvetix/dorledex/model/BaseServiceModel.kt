/*
 * Gives service models a request helper that runs a suspend call through
 * RequestManage.fetchNetResult and wires its three callbacks to the UI: a loading dialog, a toast,
 * and a forced return to login. The two flags mute only the first two callbacks.
 */
package com.fenvetix.dorledex.model

import android.content.Intent
import app.common.dialog.DialogHelper
import app.net.form.ApiResult
import com.common.ui.dialog.LoadingProgressHelper
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.manage.ActivityManage
import com.fenvetix.dorledex.request.RequestManage
import com.fenvetix.dorledex.ui.login.LoginActivity

open class BaseServiceModel {

    suspend fun <T> request(showProgress: Boolean, showToast: Boolean, function: suspend () -> LKLResult<T>): ApiResult<LKLResult<T>> {
        return RequestManage.fetchNetResult(function,
                {
                    if (showProgress) {
                        // it is true to show the loading dialog and false to dismiss it, each time
                        // on whatever activity is on top.
                        if (it) {
                            LoadingProgressHelper.getInstance().showDialog(ActivityManage.getInstance().getTopActivity())
                        } else {
                            LoadingProgressHelper.getInstance().dismissDialog(ActivityManage.getInstance().getTopActivity())
                        }
                    }
                },
                {
                    if (showToast)
                        ToastUtil.show(it)
                },
                {
                    // Clears the stored user before showing the message, so the session is gone
                    // even if the dialog is never confirmed.
                    App.instance.userInfo.clearUser()
                    // The dialog's only button, 确定, starts LoginActivity from this activity and
                    // then dismisses the dialog.
                    val activity = ActivityManage.getInstance().getTopActivity()
                    DialogHelper.show(ActivityManage.getInstance().getTopActivity(), null, it,
                            arrayOf("确定"),
                            { _, dialog ->
                                activity.startActivity(Intent(activity,
                                        LoginActivity::class.java))
                                dialog.dismiss()
                            })
                })
    }

}
