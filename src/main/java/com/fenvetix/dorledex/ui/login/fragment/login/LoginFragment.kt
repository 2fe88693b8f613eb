/*
 * Builds the login screen: it fills the view model's callback hooks with dialogs, password access
 * and navigation, then lets the view model drive the flow. Alerts are built by hand and posted
 * through the main-thread handler, and the verification-code dialog reports back either as a login
 * code or as a withdrawal of a pending cancel request. After login, the privacy agreement request
 * decides between clearing the session and opening the main screen. The entered password is read
 * only on demand and is cleared on every pause.
 */
package com.fenvetix.dorledex.ui.login.fragment.login

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.common.presenter.StringUtil2
import app.common.dialog.DialogHelper.DialogButtonListener
import app.login.fragment.LoginPhoneObserver
import app.login.fragment.SaveLoginNameObserver
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.dialog.AlertDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.appcomponent.lakalaweex.R as WeexR
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseFragment
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.business.AppUpgradeController
import com.fenvetix.dorledex.databinding.FragmentLoginBinding
import com.fenvetix.dorledex.enums.PrivacyType
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.service.main.MainService
import com.fenvetix.dorledex.ui.main.MainActivity
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    val viewModel by viewModels<LoginFragmentModel>()

    /**
     * Set in the init block, so the service is present before any view or callback exists.
     */
    var mainService: MainService
    var needPermissions: MutableList<String> = arrayListOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    init {
        mainService = ServiceManage.instance.mainService
    }

    // 10 and 4 are the data-binding variable ids for the view model and the callback
    override fun getBindingParams(): ViewModelBinding = ViewModelBinding(
        10,
        viewModel
    ).also {
        it.putExtra(4, EmptyCallback())
    }

    override fun initView() {
        // Hooks are assigned in initView, so the view model can only trigger these dialogs once
        // the view is set up.
        viewModel.showInCancelApplyDialog = {
            showAlert(
                title = R.string.title_hint,
                msg = R.string.in_cancel_apply,
                buttons = arrayOf(WeexR.string.ok),
                onClick = { which, dialog ->
                    dialog.dismiss()
                }
            )
        }
        // Button index 1 is the withdraw button, so only that choice opens the code dialog, with
        // isLogin false, which routes the code to revokeCancelApplyRequest.
        viewModel.showRevokeCancelApplyDialog = {
            showAlert(
                title = R.string.title_hint,
                msg = R.string.in_cancel_apply_withdraw,
                buttons = arrayOf(WeexR.string.cancel, R.string.withdraw_apply),
                onClick = { which, dialog ->
                    dialog.dismiss()
                    if (which == 1) showVerifyCodeDialog(false)
                }
            )
        }
        viewModel.showVerifyCodeDialog = {
            showVerifyCodeDialog(it)
        }

        viewModel.clearPassword = {
            clearPassword()
        }

        viewModel.saveLoginNameEnabled.observe(this, SaveLoginNameObserver)
        viewModel.loginAgain = {
            showAlert(
                title = R.string.title_hint,
                msg = R.string.login_again,
                buttons = arrayOf(WeexR.string.ok),
                onClick = { which, dialog ->
                    dialog.dismiss()
                }
            )
        }

        // A sticky observation also delivers a phone number posted before this fragment
        // subscribed.
        LiveEventBus.get("phone_num", String::class.java).observeSticky(this, LoginPhoneObserver(this))
        // setStartPrivacy is a suspend function, so this hook must be invoked from a coroutine.
        viewModel.onLoggedIn = {
            setStartPrivacy()
        }
        //登录页面在前台的时候检查应用更新
        if (App.instance.isForeground) {
            AppUpgradeController.INSTANCE.setConfig(false, false, false).start()
        }

        viewModel.apply {
            // A supplier rather than a stored value, so the view model reads the current decrypted
            // input each time and no copy outlives a clear.
            password = {
                mBinding.securityInput.decryptText
            }
        }
    }

    /**
     * Resource ids are resolved to text here, and the onClick index matches the buttons array
     * position. When the host activity is not a FragmentActivity, nothing is shown.
     */
    private fun showAlert(
        title: Int,
        msg: Int,
        buttons: Array<Int>,
        onClick: (Int, AlertDialog) -> Unit
    ) {
        val hostActivity = activity
        val titleText = getString(title)
        val msgText = getString(msg)
        // For example, ok and cancel give two strings in that order, and clicking the second one
        // reports which = 1.
        val buttonTexts = Array(buttons.size) { getString(buttons[it]) }
        if (hostActivity is FragmentActivity) {
            val dialog = AlertDialog()
            dialog.hostActivity = hostActivity
            // the views only exist once the dialog was shown, until then keep the texts
            if (!TextUtils.isEmpty(titleText)) {
                val titleView = dialog.titleView
                if (titleView != null) {
                    titleView.text = titleText
                } else {
                    dialog.titleText = titleText
                }
            }
            if (!TextUtils.isEmpty(msgText)) {
                val messageView = dialog.messageView
                if (messageView != null) {
                    messageView.text = msgText
                } else {
                    dialog.messageText = msgText
                }
            }
            dialog.buttonTexts = buttonTexts
            // One empty slot per button text, so the two arrays keep the same length.
            dialog.buttonViews = arrayOfNulls<Button>(buttonTexts.size)
            dialog.onButtonClickListener = DialogButtonListener(onClick)
            val dialogActivity = dialog.hostActivity
            // Posting to a finishing activity's fragment manager is skipped.
            if (dialogActivity != null && !dialogActivity.isFinishing) {
                StringUtil2.postDialogShow(
                    dialog,
                    dialogActivity.supportFragmentManager,
                    Handler(Looper.getMainLooper())
                )
            }
        }
    }

    private fun clearPassword() {
        mBinding.securityInput.clearInput()
    }

    /**
     * This runs after a successful login and waits for the privacy agreement result before
     * choosing where the user goes.
     */
    private suspend fun setStartPrivacy() {
        val responseBean =
            mainService.requestPrivacyAgreement(requireContext(), PrivacyType.LOGIN) as MobileFinanceResp<*>
        GsonUtil.INSTANCE.toJson(responseBean)

        // If the user backs out of the agreement, the stored user and password are dropped and the
        // user stays on the login screen.
        if (responseBean.isUserActionCancel()) {
            clearPassword()
            App.instance.userInfo.clearUser()
            viewModel.showProgressDialog(false)
        } else {
            viewModel.showProgressDialog(false)
            startActivity(Intent(activity, MainActivity::class.java))
            // Finishing the host keeps back navigation from returning to the login screen.
            activity?.finish()
        }
    }

    private fun showVerifyCodeDialog(isLogin: Boolean) {
        VerifyCodeDialog().apply {
            arguments = bundleOf(
                "url" to (System.getProperty("dorledex.backend")?.let { it + "https://verify.example/ms/vc/verifycode/index.html".replaceFirst(Regex("^[a-z]+://[^/]+/"), "") } ?: "https://verify.example/ms/vc/verifycode/index.html")
            )
            loadingVisible = false
            // isLogin is captured from the call, so the same dialog either stores the code for the
            // login request or sends the withdrawal.
            setVerifySuccessCallback {
                if (isLogin) {
                    this@LoginFragment.viewModel.verifyCode = it
                } else {
                    this@LoginFragment.viewModel.revokeCancelApplyRequest(it)
                }
            }
        }.show(childFragmentManager, "verify")
    }

    /**
     * The callback object is passed to the layout as binding variable 4, giving it access to this
     * fragment.
     */
    inner class EmptyCallback() {
        val fragment get() = this@LoginFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // The secure input field is reset when the fragment is destroyed.
        mBinding.securityInput.reset()
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause means no entered password is kept while the screen is in the
        // background.
        clearPassword()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

}
