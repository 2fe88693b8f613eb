/*
 * Activity view models get the same request helper as BaseServiceModel. Here, though, progress
 * goes to the inherited showProgressDialog and the login prompt goes to showLoginAgainDialog.
 */
package com.fenvetix.dorledex.model

import app.net.form.ApiResult
import com.common.ui.model.BaseActivityModel
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.request.RequestManage

open class BaseViewModel : BaseActivityModel() {

    /**
     * Must be assigned before any request whose login callback fires; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showLoginAgainDialog: (String) -> Unit

    override fun getNavIconColor(): Int {
        return 0
    }

    override fun getTitleColor(): Int {
        return 0
    }

    suspend fun <T> request(showProgress: Boolean, showToast: Boolean, function: suspend () -> LKLResult<T>): ApiResult<LKLResult<T>> {
        return RequestManage.fetchNetResult(function,
                {
                    if (showProgress) {
                        showProgressDialog.invoke(it)
                    }
                },
                {
                    if (showToast)
                        ToastUtil.show(it)
                },
                {
                    // The user is cleared first; then the message goes to the view's login-again
                    // handler.
                    App.instance.userInfo.clearUser()
                    showLoginAgainDialog.invoke(it)
                })
    }

}
