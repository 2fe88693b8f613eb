/*
 * Submits a password change: updateLoginPassword reads the old and new text through the injected
 * lambdas inside a coroutine, sends it through the shared repository and acts on the returned
 * code.
 */
package com.fenvetix.dorledex.ui.login.activity.newPassword

import androidx.lifecycle.viewModelScope
import com.fenvetix.dorledex.model.BaseViewModel
import kotlinx.coroutines.launch

class NewPasswordActivityModel : BaseViewModel() {
    private val repository: NewPasswordActivityRepository =
        NewPasswordActivityRepository.INSTANCE

    var oldTag: String = "oldTag"

    var newTag: String = "newTag"

    var newConfirmTag: String = "newConfirmTag"

    /**
     * 获取旧密码的功能函数
     */
    lateinit var oldPassword: () -> String?

    /**
     * 获取新密码的功能函数
     */
    lateinit var newPassword: () -> String?

    /**
     * 获取新确认密码的功能函数
     */
    lateinit var newConfirmPasswordGetter: () -> String?

    /**
     * 更新成功
     */
    lateinit var onUpdateSuccess: () -> Unit

    /**
     * 更新登录密码
     */
    fun updateLoginPassword() {
        viewModelScope.launch {
            val passwordResult = request(true, true) {
                // A null getter result is sent as an empty string, while an unassigned getter
                // throws here.
                val oldPasswordText = oldPassword.invoke() ?: ""
                val newPasswordText = newPassword.invoke() ?: ""
                repository.modifyPassword(oldPasswordText, newPasswordText)
            }

            val retCode = passwordResult.data?.getRetCode()
            // A null code, including when data is null, ends silently. "0000" runs the success
            // callback only if it was assigned, and any other code shows the server message or the
            // fallback text as a toast.
            if (retCode != null) {
                if (retCode == "0000") {
                    if (::onUpdateSuccess.isInitialized) {
                        onUpdateSuccess.invoke()
                    }
                } else {
                    showToast(passwordResult.data?.getRetMsg() ?: "系统异常")
                }
            }
        }
    }
}
