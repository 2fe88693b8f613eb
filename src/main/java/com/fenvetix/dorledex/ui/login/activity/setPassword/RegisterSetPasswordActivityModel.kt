/*
 * Enables submit only when both password fields hold at least 8 characters, checked 100 ms after
 * each text change. Submitting sends the phone number, btoken and password. A "0000" code posts
 * the phone number, other codes show a toast, and a null code does nothing.
 */
package com.fenvetix.dorledex.ui.login.activity.setPassword

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.MutableLiveData
import app.ui.text.SimpleTextWatcher
import com.fenvetix.dorledex.model.BaseViewModel
import kotlinx.coroutines.delay

class RegisterSetPasswordActivityModel : BaseViewModel() {

    val repository = RegisterSetPasswordActivityRepository()

    var phoneNum = ""

    var btoken = ""

    /**
     * Both suppliers must be set by the activity's initView before the watcher or setPassword
     * runs, or access throws.
     */
    lateinit var password: () -> String?

    lateinit var passwordAgain: () -> String?

    var step1: String = "step1"

    var step2: String = "step2"

    val submitEnabled = MutableLiveData<Boolean>().apply { value = false }

    val resultLiveData = MutableLiveData<String>()

    val watcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            AppHelpers.launchInViewModel(this@RegisterSetPasswordActivityModel) {
                delay(100L)
                // A null value counts as length 0. With 7 and 9 characters the result is false;
                // with 8 and 8 it is true.
                submitEnabled.postValue((password()?.length ?: 0) >= 8 && (passwordAgain()?.length ?: 0) >= 8)
            }
        }
    }

    fun setPassword() {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                // A null password is sent as an empty string.
                repository.registerSetPassword(phoneNum, btoken, password() ?: "")
            }

            when (result.data?.getRetCode()) {
                "0000" -> resultLiveData.postValue(phoneNum)
                null -> {
                }
                else -> showToast(result.data?.getRetMsg())
            }
        }
    }
}
