/*
 * Passes each image token it receives to createGetVerityCode on the activity's view model.
 */
package com.fenvetix.dorledex.ui.login.activity.forgotPassword

class ShowVerifyCodeDialogCallback(private val activity: ForgotPasswordActivity) :
    (String) -> Unit {
    override fun invoke(imgToken: String) {
        activity.viewModel.createGetVerityCode(imgToken)
    }

}
