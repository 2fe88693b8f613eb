/*
 * A view model for a forgot-password screen. A text watcher recomputes phone validity and whether
 * the form can be submitted from the phone and code LiveData. createGetVerityCode requests a code
 * using an image code, stores the returned btoken and flags the countdown to start.
 * startVerityCode sends phone, code and btoken for checking, and on success clears the inputs and
 * posts a GoSetPasswordBean for an observer.
 */
package com.fenvetix.dorledex.ui.login.activity.forgotPassword

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.MutableLiveData
import app.common.presenter.StringUtil2
import app.ui.text.SimpleTextWatcher
import com.fenvetix.dorledex.bean.GoSetPasswordBean
import com.fenvetix.dorledex.bean.VerityCode
import com.fenvetix.dorledex.model.BaseViewModel
import kotlinx.coroutines.delay

class ForgotPasswordActivityModel : BaseViewModel() {

    private val repository = ForgotPasswordActivityRepository()

    var canSubmit = MutableLiveData(false)

    /**
     * Set only by a successful createGetVerityCode; until then checkCode receives an empty string.
     */
    var btoken: String = ""

    /**  手机号  */
    var phone = StringUtil2.newLiveData("")

    /** 手机号验证  */
    val phoneValid = MutableLiveData(false)

    /** 输入验证码  */
    var verityCode = StringUtil2.newLiveData("")

    /** 开始验证倒计时  */
    val verityCodeSent = MutableLiveData(false)

    /** 请观察他  */
    var setPasswordResult = MutableLiveData<GoSetPasswordBean>()

    val watcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            AppHelpers.launchInViewModel(this@ForgotPasswordActivityModel) {
                // After a 100 ms pause it reads the LiveData values, not the s argument.
                delay(100)
                phoneValid.postValue(phone.value?.length == 11)
                val phoneComplete = phone.value?.length == 11
                // The code counts only once the phone is 11 characters, so a 10-character phone
                // with a 6-character code leaves canSubmit false.
                val codeComplete = if (phoneComplete) verityCode.value?.length == 6 else false
                canSubmit.postValue(phoneComplete && codeComplete)
            }
        }
    }


    /**
     * 获取验证码
     */
    fun createGetVerityCode(imgcode: String) {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                return@request repository.createGetVerityCode(phone.value ?: "", imgcode)
            }
            val baseResponse = result.data
            // A retCode of "0000" means success; any other response shows its message.
            if (baseResponse?.getRetCode() == "0000") {
                val verityCode = baseResponse.getRetData() as VerityCode?
                btoken = verityCode?.btoken ?: ""
                verityCodeSent.postValue(true)
            } else {
                showToast(baseResponse?.getRetMsg())
            }
        }
    }

    /** 校验验证码  */
    fun startVerityCode() {
        AppHelpers.launchInViewModel(this) {
            val result =
                    request(true, true) {
                        return@request repository.checkCode(
                            phone.value ?: "",
                            verityCode.value ?: "",
                            btoken
                        )
                    }

            val baseResponse = result.data

            if (baseResponse?.getRetCode() == "0000") {
                phone.postValue("")
                verityCode.postValue("")
                verityCodeSent.postValue(false)
                // The bean's btoken comes from the check response, not from the stored field.
                setPasswordResult.postValue(
                    GoSetPasswordBean(
                        phone.value ?: "",
                        verityCode.value ?: "",
                        (baseResponse.getRetData() as VerityCode?)?.btoken ?: ""
                    )
                )
            } else baseResponse?.getRetCode()?.let {
                // Reached only when a retCode exists, so a null response or retCode shows no
                // toast.
                showToast(baseResponse.getRetMsg())
            }
        }
    }
}
