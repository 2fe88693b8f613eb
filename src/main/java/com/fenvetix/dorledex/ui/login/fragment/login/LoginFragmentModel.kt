/*
 * View model behind a login screen: it keeps the account name and button states in LiveData, reads
 * the password and opens dialogs through lambdas that the view assigns. On creation it clears the
 * stored user on the IO dispatcher and finishes the other activities. login() sends the name,
 * password and SMS code, then branches on the returned code. On "0000" it saves the login bean,
 * sets the isLogin flag and fetches merchant info. A verify check then decides between calling
 * onLoggedIn and calling loginAgain.
 */
package com.fenvetix.dorledex.ui.login.fragment.login

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.MutableLiveData
import app.net.form.ApiResult
import app.ui.text.SimpleTextWatcher
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.CancelDestroyApplyBean
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.LoginBean
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.repository.GlobalRepository
import com.fenvetix.dorledex.service.main.MainService
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginFragmentModel : BaseViewModel() {
    private val loginRepository = LoginFragmentRepository.INSTANCE
    private val globalRepository = GlobalRepository.INSTANCE
    private val mainService: MainService =
        ServiceManage.instance.mainService

    var passwordKey = "loginPwd"
    // 登录账号
    val loginName =
        MutableLiveData<String>().apply {
            // The saved name is filled in only when the save_login_name preference is true;
            // otherwise the field starts empty.
            value = if (LklPreferences.instance.getBoolean("save_login_name")) LklPreferences.instance
                .getString("login_name") else ""
        }

    // 是否可点击登录
    val submitEnabled = MutableLiveData<Boolean>().apply { value = false }

    // 是否选择了保存登录账号
    val saveLoginNameEnabled =
        MutableLiveData<Boolean>().apply { value = LklPreferences.instance.getBoolean("save_login_name") }

    /**
     * These lateinit lambdas must be assigned by the view before any text change or login call;
     * reading one that is unset throws UninitializedPropertyAccessException.
     */
    lateinit var password: () -> String?

    lateinit var showVerifyCodeDialog: (Boolean) -> Unit
    // 显示注销提示
    lateinit var showInCancelApplyDialog: () -> Unit
    // 显示撤销注销申请提示
    lateinit var showRevokeCancelApplyDialog: () -> Unit
    // 重新登录action
    lateinit var loginAgain: () -> Unit
    // 清空密码action
    lateinit var clearPassword: () -> Unit
    // 登录成功后需要做的事
    var onLoggedIn: (suspend () -> Unit)? = null

    // 短信验证码
    var verifyCode = ""

    // 记录输入框数据变化
    val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 延迟后再读取输入内容
            AppHelpers.launchInViewModel(this@LoginFragmentModel) {
                // Each keystroke starts its own coroutine, which waits 100 ms before reading the
                // current name and password.
                delay(100)
                // 更改提交状态
                submitEnabled.value =
                    !loginName.value.isNullOrEmpty() && loginName.value!!.length == 11 && (password() ?: "").isNotEmpty()
            }
        }
    }

    init {
        AppHelpers.launchInViewModel(this) {
            withContext(Dispatchers.IO) { App.instance.userInfo.clearUser() }//退出登录的时候清空用户
            ActivityManageUtil.instance.finishOtherActivities();
        }
    }

    // 登录
    fun login() {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                loginRepository.login(
                    loginName.value ?: "",
                    password() ?: "",
                    verifyCode
                )
            }

            // A null response body skips every branch without a message, but the name is still
            // saved below.
            val retCode = result.data?.getRetCode()
            if (retCode != null) {
                when (retCode) {
                    "0000" -> loginSuccess(result)
                    "9985" -> {// 需要输入验证码
                        // Code "9985" clears the password and opens the SMS code dialog, so the
                        // user enters both again with the code.
                        clearPassword()
                        showVerifyCodeDialog(true)
                        showToast(result.data?.getRetMsg())
                    }
                    "2012" -> {// 需要显示注销申请提示
                        showInCancelApplyDialog()
                    }
                    "2013" -> {// 显示撤销注销申请提示
                        showRevokeCancelApplyDialog()
                    }
                    else -> {
                        showToast(result.data?.getRetMsg())
                    }
                }
            }

            // The name is written after every response, including failures, and only while the
            // save option is checked.
            if (saveLoginNameEnabled.value == true) {
                LklPreferences.instance.putString("login_name", loginName.value ?: "")
            }
        }
    }

    // 撤销注销申请
    fun revokeCancelApplyRequest(phone: String) {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                loginRepository.cancelDestroyApply(
                    loginName.value ?: "",
                    phone
                )
            }
            if (result.data?.getRetCode() == "0000") {// 提交成功
                // The nullable cast yields null for a missing body, so the else branch then shows
                // the bean message or the default failure text.
                if ((result.data?.getRetData() as CancelDestroyApplyBean?)?.check == true) {
                    clearPassword()
                    showToast("撤销成功")
                } else {
                    showToast((result.data?.getRetData() as CancelDestroyApplyBean?)?.message ?: "撤销失败")
                }
            } else {
                showToast(result.data?.getRetMsg())
            }
        }
    }

    /**
     * 登录成功
     * @param result ApiResult<LKLResult>
     */
    private suspend fun loginSuccess(result: ApiResult<LKLResult<LoginBean>>) {
        // The non-null assertion on the next line throws if a "0000" response carries no login
        // bean.
        val loginBean = result.data?.getRetData() as LoginBean?
        loginRepository.saveLoginBean(loginBean!!)
        LklPreferences.instance.putBoolean("isLogin", true)
        getMerchantInfo()
    }

    // 获取商户进场
    suspend fun getMerchantInfo() {
        val result = request(
            true, true,
            {
                globalRepository.getMerchantInfo()
            },
        )
        if ("0000" == result.data?.getRetCode()) {
            // The progress dialog stays open through verification and is closed on every path
            // except the one that runs onLoggedIn, which is left to close it.
            showProgressDialog(true)
            globalRepository.saveMerchantInfoBean(result.data?.getRetData() as MerchantInfoBean?)
            mainService.ydjrUtil.verify(true).run {
                if (this) {
                    onLoggedIn?.let { action ->
                        action()
                    } ?: run {
                        showProgressDialog(false)
                    }
                } else {
                    showProgressDialog(false)
                    loginAgain()
                }
            }
        } else {
            // A failed merchant lookup returns the user to login, even though isLogin has already
            // been set to true.
            loginAgain()
        }
    }
}
