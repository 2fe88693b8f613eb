/*
 * Hosts the login flow behind a privacy step. initData attaches observers to the view model's tab
 * index and privacy agreement LiveData. showPrivacyAndNavigate suspends until the user answers a
 * privacy dialog, and on agreement it opens the login fragment. onNewIntent forwards a phone
 * number and, once privacy is settled, pops back to the first tab. Back presses share a global
 * timestamp to require a quick double press before all activities close.
 */
package com.fenvetix.dorledex.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.navigation.Navigation
import app.login.observers.LoginNavigationObserver
import app.login.observers.LoginViewSwitchObserver
import app.common.TimestampHolder
import app.ui.viewmodel.ViewModelBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.databinding.ActivityLoginBinding
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    companion object {
        const val defaultState = 0
    }

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel)
    }

    private val viewModel: LoginActivityModel by viewModels()

    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving updates once
     * it is destroyed.
     */
    override fun initData() {
        setTitleBarVisibility(8)
        viewModel.tabIndexLiveData.observe(
            this,
            LoginNavigationObserver(this)
        )
        viewModel.privacyAgreementLiveData.observe(
            this,
            LoginViewSwitchObserver(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    /**
     * Starts true and is cleared only when the user agrees in showPrivacyAndNavigate, so tab
     * switching in onNewIntent stays blocked until then.
     */
    var privacyPending = true
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent, a missing extra or an empty string all skip the whole block.
        intent?.getStringExtra("phone_num")
            ?.let {
                if (!TextUtils.isEmpty(it)) {
                    // The number is posted before the privacy check, so subscribers receive it
                    // even while privacy is still pending.
                    LiveEventBus.get("phone_num", String::class.java).post(
                        it
                    )
                    if (privacyPending) return@let
                    getBinding().tabBar.selectTab(0)
                    Navigation.findNavController(this, R.id.fl_content)
                        .popBackStack()
                }
            }
    }

    /**
     * Must run inside a coroutine; the caller stays suspended until a dialog button resumes it.
     */
    suspend fun showPrivacyAndNavigate(bean: PrivacyAgreementBean) {

        val aggress = suspendCoroutine<Boolean> {
            val dialog = PrivacyNewDialog.newInstance(bean)
            dialog.setOnAgreementSelected { sp ->
                ProtocalActivity.start(this, sp.agreementTitle!!, sp.agreementUrl!!)
            }
            // Button 1 resumes with true and button 0 with false.
            dialog.setOnPositionSelected { btn ->
                when (btn) {
                    1 -> it.resume(true)
                    0 -> it.resume(false)
                }
            }
            dialog.show(
                supportFragmentManager,
                "privacy"
            )
        }
        // On refusal nothing changes, and privacyPending stays true.
        if (aggress) {
            privacyPending = false
            getBinding().tabBar.selectTab(1)

            Navigation.findNavController(this, R.id.fl_content)
                .navigate(
                    R.id.loginFragment
                )
        }
    }

    override fun onBackPressed() {
        // Exit only when back is pressed again within two seconds
        val now = System.currentTimeMillis()
        // With lastTimestamp 10000, a press at 11500 gives a gap of 1500 and exits. A press at
        // 13000 gives 3000, which stores 13000 and shows the toast. A gap of 0 also falls to the
        // toast.
        if (1 <= (now - TimestampHolder.lastTimestamp) && (now - TimestampHolder.lastTimestamp) < 2000) {
            ActivityManageUtil.instance.finishAllActivities()
        } else {
            TimestampHolder.lastTimestamp = now
            ToastUtil.show("再按一次返回键退出收款宝")
        }
    }
}
