package com.fenvetix.dorledex.ui.login

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import androidx.core.graphics.ColorUtils
import backend.BackendServer
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.ActivitySafeManagerBindingImpl
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ShowVerifyCodeDialogCallback
import com.fenvetix.dorledex.ui.login.activity.newPassword.NewPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.resetPassword.ResetPasswordActivity
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentRepository
import com.fenvetix.dorledex.ui.safe.SafeManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Forgot password (SMS code, then a new password) and change password (from the safe manager). */
@RunWith(RobolectricTestRunner::class)
class PasswordFlowTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun backend() {
            server = BackendServer.start(0)
            System.setProperty("dorledex.backend", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    /** What the backend answers a login with this password (the app's own login request). */
    private fun loginCode(phone: String, password: String) =
        runBlocking(Dispatchers.IO) { LoginFragmentRepository.INSTANCE.login(phone, password).getRetCode() }

    @Test
    fun forgotPasswordThenLoginWithTheNewOne() {
        Flow.serviceBound()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Flow.fromLauncher()).setup().get()
        Flow.click(Flow.page(login, LoginFragment::class.java).mBinding.registerText)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
                Flow.started(login, ForgotPasswordActivity::class.java)).setup().get()
        val b = forgot.binding
        // the submit shows its word, off until a number and a code are typed; the back's 返回 reads on its placeholder
        assertEquals("下一步", b.messageText.text.toString())
        assertFalse(b.messageText.isEnabled)
        val back = forgot.baseBinding.navigationBar.backButton
        assertTrue(ColorUtils.calculateContrast(back.currentTextColor,
                (back.background.current as GradientDrawable).color!!.defaultColor) >= 4.5)
        b.splitNumInput.setText("13800000012")
        // The page's phone check (the code button's and the submit's) refuses every number (see LoginFlowTest).
        // Past it the code button opens the captcha dialog, whose answer goes to ShowVerifyCodeDialogCallback:
        // the captcha is solved as its page is, its answer handed to that callback; the submit goes on to startVerityCode.
        val solved = Uri.parse(Flow.captcha(server.baseUrl() + "ms/vc/verifycode/index.html", server))
        ShowVerifyCodeDialogCallback(forgot).invoke(solved.getQueryParameter("imgToken")!!)
        val sms = Flow.await { server.lastCode("13800000012") }
        // the countdown's start clears the code box: the code is typed once it runs, as a user gets it
        Flow.await { forgot.viewModel.verityCodeSent.value }
        b.countdownInputBox.verifycodeEdit.setText(sms)
        Flow.await { b.messageText.isEnabled }
        forgot.viewModel.startVerityCode()

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
                Flow.started(forgot, ResetPasswordActivity::class.java)).setup().get()
        Flow.type(reset.binding.newPasswordEdit, "reset2468")
        Flow.type(reset.binding.confirmPasswordEdit, "reset2468")
        Flow.click(reset.binding.submitButton)
        Flow.alert(reset, reset.getString(2131755691)).buttonViews[0]!!.performClick()
        assertEquals("13800000012", Flow.started(reset, LoginActivity::class.java).getStringExtra("phone_num"))
        assertEquals("1002", loginCode("13800000012", "Demo1234"))
        // past the password check: this account is in cancellation (2012)
        assertEquals("2012", loginCode("13800000012", "reset2468"))
    }

    @Test
    fun changePasswordFromTheSafeManager() {
        Flow.serviceBound()
        runBlocking(Dispatchers.IO) {
            val repository = LoginFragmentRepository.INSTANCE
            repository.saveLoginBean(repository.login("13800000000", "Demo1234").resultObj!!)
        }
        val safe = Robolectric.buildActivity(SafeManagerActivity::class.java).setup().get()
        Flow.click((safe.binding as ActivitySafeManagerBindingImpl).mboundView1)
        val change = Robolectric.buildActivity(NewPasswordActivity::class.java,
                Flow.started(safe, NewPasswordActivity::class.java)).setup().get()
        val b = change.binding
        Flow.type(b.thirdPasswordInput, "Demo1234")
        Flow.type(b.firstPasswordInput, "change1357")
        Flow.type(b.secondPasswordInput, "change1358")
        Flow.click(b.submitButton)
        Flow.toast("密码不一致，请重新输入")
        b.secondPasswordInput.clearInput()
        Flow.type(b.secondPasswordInput, "change1357")
        Flow.click(b.submitButton)
        Flow.alert(change, change.getString(R.string.update_password_success)).buttonViews[0]!!.performClick()
        Flow.started(change, LoginActivity::class.java)
        assertEquals("0000", loginCode("13800000000", "change1357"))
    }
}
