/*
 * Validates the phone number from the forgot-password view model on click, then either opens a
 * verify-code dialog whose success callback returns to the same activity, or toasts the validation
 * message.
 */
package app.login.forgotpassword

import android.support.v4.media.session.AppHelpers
import android.view.View
import app.common.InputValidator
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ShowVerifyCodeDialogCallback
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog

/**
 * Click listener: get verify code
 */
class ForgotPasswordClickListener(
    private val forgotPasswordActivity: ForgotPasswordActivity,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val phoneNum: String = forgotPasswordActivity.viewModel.phone.value.orEmpty()
        // A null value becomes empty through orEmpty, and emptiness is checked before format, so a
        // blank field gets the enter-number prompt rather than the invalid-number one.
        val result = when {
            phoneNum.isEmpty() -> InputValidator.ValidationResult(false, "请输入11位手机号码")
            !AppHelpers.isPhoneNumber(phoneNum) -> InputValidator.ValidationResult(false, "请输入正确的11位手机号码")
            else -> InputValidator.ValidationResult(true, "成功")
        }
        if (result.valid) {
            // If the dorledex.backend system property is set, it is prefixed to the default page
            // URL's path after that URL's scheme, host and first slash are stripped.
            VerifyCodeDialog.newInstance(System.getProperty("dorledex.backend")?.let { it + "https://verify.example/ms/vc/verifycode/index.html".replaceFirst(Regex("^[a-z]+://[^/]+/"), "") } ?: "https://verify.example/ms/vc/verifycode/index.html").apply {
                loadingVisible = true
                setVerifySuccessCallback(
                    ShowVerifyCodeDialogCallback(forgotPasswordActivity)
                )
                show(forgotPasswordActivity.supportFragmentManager, "verify")
            }
        } else {
            forgotPasswordActivity.baseActivityModel.showToast(result.message)
        }
    }
}
