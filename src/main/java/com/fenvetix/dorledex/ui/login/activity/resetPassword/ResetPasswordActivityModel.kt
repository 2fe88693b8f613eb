/*
 * View model for the new-password form. A text watcher enables submission once both password
 * fields hold at least eight characters, and setPassword sends mobile, btoken and the encrypted
 * password as a multipart request. A "0000" return code posts the phone number to successPhone;
 * any other non-null code shows the server message.
 */
package com.fenvetix.dorledex.ui.login.activity.resetPassword

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.MutableLiveData
import app.ui.text.SimpleTextWatcher
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import app.keystore.DorledexApi
import app.login.resetpassword.ResetPasswordRepository
import com.fenvetix.dorledex.model.BaseViewModel
import kotlinx.coroutines.delay

class ResetPasswordActivityModel : BaseViewModel(){
    val stepTwo = "step2"
    val stepOne = "step1"
    private var repository = ResetPasswordRepository()
    var phoneNum:String = ""
    var btoken:String = ""
    var canSubmit: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var successPhone = MutableLiveData<String>()
    /**
     * Lateinit, so reading it before the activity assigns it throws.
     */
    lateinit var password:()->String?
    lateinit var passwordAgain:()->String?

    var watcher = object : SimpleTextWatcher(){
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke launches its own coroutine and none is cancelled, so several checks
            // may run and the last to finish sets canSubmit.
            AppHelpers.launchInViewModel(this@ResetPasswordActivityModel) {
                //延时 100ms 后再校验两次输入的密码长度
                delay(100)
                var realCount = 0
                // The second field counts only if the first passed: lengths 9 and 5 give realCount
                // 1, so canSubmit is false, while 9 and 8 give 2.
                if ((password.invoke()?.length ?: 0) >= 8) realCount++
                if (realCount == 1 && (passwordAgain.invoke()?.length ?: 0) >= 8) realCount++
                canSubmit.postValue(realCount >= 2)
            }
        }
    }

    //设置密码
    fun setPassword() {
        AppHelpers.launchInViewModel(this) {
            val result = request(true,true){
                val responseData = repository.request{
                    MultipartForm().apply {
                        addField("mobile",phoneNum)
                        addField("btoken",btoken)
                        addField("password",AppHelpers.encryptPassword(password.invoke() ?: ""))
                    }.let {
                        RetrofitHolder.retrofit.create(DorledexApi::class.java).resetPassword(it.buildBody())
                    }
                }
                responseData
            }

            val retCode = result.data?.getRetCode()
            when {
                retCode == "0000" -> {
                    successPhone.postValue(phoneNum)
                }
                retCode != null -> {
                    showToast(result.data?.getRetMsg())
                }
            }
        }
    }
}
