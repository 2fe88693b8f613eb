/*
 * Checks the merchant's password before a transaction is revoked. The screen must first assign
 * password and revokeSwipe. startCheckPwd then sends the password to the server, using
 * maskedMobile as the login name. If the check passes, goRevokeSwipe creates an order and passes
 * its number to revokeSwipe.
 */
package com.fenvetix.dorledex.ui.amount.revoke.passworld

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.repository.GlobalRepository
import kotlinx.coroutines.launch

class RevokePwdVerifyActivityModel : BaseViewModel() {
    val pageName: String
    val repository: RevokePwdVerifyActivityRepository
    val globalRepository: GlobalRepository
    val maskedMobile: MutableLiveData<String> = MutableLiveData()

    /**
     * Read only inside startCheckPwd, so it must be assigned before that runs; a null result is
     * sent as an empty password.
     */
    lateinit var password: () -> String?
    var onDismiss: (() -> Unit)? = null
    lateinit var revokeSwipe: (String) -> Unit

    init {
        title.postValue("撤销交易")
        rightText.postValue("帮助")

        repository = RevokePwdVerifyActivityRepository.INSTANCE
        globalRepository = GlobalRepository.INSTANCE

        // Show only the first three and last four digits of the merchant's mobile number
        maskedMobile.value = App.instance.userInfo.merchantInfoBean?.userMobile.let {
            val value = it ?: ""
            // A null mobile has already become an empty string, so it and any value under 11
            // characters give an empty mask.
            if (value.length >= 11) {
                String.format(
                    "%s **** %s",
                    value.substring(0, 3),
                    value.substring(value.length - 4, value.length)
                )
            } else ""
        }

        pageName = "RevokePwd"

    }

    /**
     * Asks for an order with the arguments 0.00, an empty string and 4. On code 0000 the order
     * number goes to revokeSwipe, or an empty string if it is missing; any other code shows the
     * server's message.
     */
    suspend fun goRevokeSwipe() {
        request(true, true) {
            globalRepository.getCreateOrder(
                "0.00",
                "",
                "4"
            )
        }.apply {
            if (data?.getRetCode() == "0000") {
                revokeSwipe.invoke(data?.resultObj?.orderNo ?: "")
            } else {
                showToast(data?.getRetMsg())
            }
        }
    }

    fun startCheckPwd() {
        viewModelScope.launch {
            request(true, true) {
                val loginName = maskedMobile.value ?: ""
                val pwd = password() ?: ""
                repository.getAuthCheck(pwd, loginName)
            }.apply {
                // A null code shows nothing. Code 0000 with check false and every other code show
                // the same wrong-password toast.
                when (data?.getRetCode()) {
                    null -> {
                    }
                    "0000" -> {
                        val checkPwd = data?.resultObj
                        if (checkPwd != null && checkPwd.check) {
                            // Without this guard, goRevokeSwipe would throw when it read an
                            // unassigned revokeSwipe.
                            if (this@RevokePwdVerifyActivityModel::revokeSwipe.isInitialized) {
                                goRevokeSwipe()
                            }
                        } else {
                            showToast("您输入的密码不正确，请重新输入。")
                        }
                    }
                    else -> {
                        showToast("您输入的密码不正确，请重新输入。")
                    }
                }
            }
        }

    }

}
