/*
 * Runs a phone-number registration screen on LiveData fields that the view binds to. The text
 * watcher re-checks phone and code lengths, and startSendCode validates the phone before calling
 * the funStartSendCode callback. createGetVerityCode stores bToken from a "0000" reply.
 * startRegister checks phone, code and bToken before checkCode sends all three to the repository.
 * A successful check clears the inputs and emits setPasswordResult.
 */
package com.fenvetix.dorledex.ui.login.fragment.register

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.MutableLiveData
import app.common.InputValidator
import app.common.presenter.StringUtil2
import app.ui.text.SimpleTextWatcher
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.GoSetPasswordBean
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.VerityCode
import com.fenvetix.dorledex.model.BaseViewModel
import kotlinx.coroutines.delay

class RegisterFragmentModel : BaseViewModel() {
    private var repository = RegisterFragmentRepository()
    /**
     * Assigned from outside. startSendCode tests isInitialized first, so if this is never set, a
     * valid phone number does nothing.
     */
    lateinit var funStartSendCode: () -> Unit
    var submitEnabled = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Stays empty until createGetVerityCode gets a "0000" reply. startRegister passes it to the
     * validator, and checkCode sends it with the phone and code.
     */
    var bToken = ""
    var phone = StringUtil2.newLiveData("")
    var phoneValid = MutableLiveData<Boolean>().apply { value = false }
    var verifyCode = StringUtil2.newLiveData("")
    var codeSendable = MutableLiveData<Boolean>().apply { value = false }
    var needCaptcha = MutableLiveData<Boolean>()
    /**
     * Each text change launches its own coroutine, and only lengths are checked: an 11-character
     * phone with a 6-character code enables submit, while a 10-character phone leaves both flags
     * false.
     */
    var watcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            AppHelpers.launchInViewModel(this@RegisterFragmentModel) {
                // Short pause so the bound input values are up to date before re-checking them
                delay(100)
                phoneValid.postValue(phone.value?.length == 11)
                submitEnabled.postValue(phone.value?.length == 11 && verifyCode.value?.length == 6)
            }
        }
    }
    var setPasswordResult = MutableLiveData<GoSetPasswordBean>()

    fun startRegister() {
        AppHelpers.launchInViewModel(this) {
            // Null LiveData values are validated as empty strings, so an untouched field fails
            // here rather than reaching the network call.
            val validation = InputValidator.validateRegistrationInput(phone.value ?: "", verifyCode.value ?: "", bToken)
            if (!validation.valid) {
                showToast(validation.message)
                return@launchInViewModel
            }
            checkCode()
        }
    }

    fun checkCode() {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                repository.checkCode(phone.value ?: "", verifyCode.value ?: "", bToken)
            }
            (result.data as LKLResult<*>?)?.apply {
                // A "0000" reply counts as success, a null code is ignored silently, and any other
                // code shows the server's message.
                when (this.getRetCode()) {
                    "0000" -> {
                        // Resets the inputs and codeSendable, so the screen starts clean if the
                        // user comes back to it.
                        phone.postValue("")
                        verifyCode.postValue("")
                        codeSendable.postValue(false)
                        setPasswordResult.postValue(
                            GoSetPasswordBean(
                                phone.value ?: "",
                                verifyCode.value ?: "",
                                (this.getRetData() as VerityCode?)?.btoken.orEmpty()
                            )
                        )
                    }
                    null -> Unit
                    else -> showToast(this.getRetMsg())
                }
            }
        }
    }

    fun startSendCode() {
        AppHelpers.launchInViewModel(this) {
            val phoneNumber = phone.value ?: ""
            // An empty phone and one rejected by isPhoneNumber get different messages. Only a
            // number that passes both checks reaches the callback.
            val validation = when {
                phoneNumber.isEmpty() -> InputValidator.ValidationResult(
                    false, "\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801"
                )
                !AppHelpers.isPhoneNumber(phoneNumber) -> InputValidator.ValidationResult(
                    false, "\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7\u7801"
                )
                else -> InputValidator.ValidationResult(true, "\u6210\u529f")
            }
            if (!validation.valid) {
                showToast(validation.message)
                return@launchInViewModel
            }
            // The guard avoids the exception Kotlin raises when an uninitialized lateinit property
            // is read.
            if (::funStartSendCode.isInitialized) {
                funStartSendCode.invoke()
            }
        }
    }

    fun createGetVerityCode(phoneNumber: String) {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                // Sends both the bound phone value and the phoneNumber argument to the repository.
                repository.createGetVerityCode(phone.value ?: "", phoneNumber)
            }
            GsonUtil.INSTANCE.toJson(result)
            result.data.let {
                (it as LKLResult<*>?)?.run {
                    when (this.getRetCode()) {
                        "0000" -> {
                            // Keeps the returned token for the later checkCode call, and enables
                            // the code state.
                            bToken = (this.getRetData() as VerityCode?)?.btoken.orEmpty()
                            codeSendable.postValue(true)
                        }
                        "2000" -> {
                            needCaptcha.postValue(true)
                            codeSendable.postValue(false)
                        }
                        null -> Unit
                        else -> showToast(this.getRetMsg())
                    }
                }
            }
        }
    }
}
