/*
 * Hosts the registration screen. It exposes its view model and itself to data binding and connects
 * view-model LiveData to observers for the already-registered dialog and for set-password
 * navigation. It also gives the view model a callback that opens the captcha dialog, whose success
 * result flows back into the view model.
 */
package com.fenvetix.dorledex.ui.login.fragment.register

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.register.observers.AlreadyRegisteredDialogObserver
import app.ui.register.observers.SetPasswordNavigator
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseFragment
import com.fenvetix.dorledex.databinding.FragmentRegisterBinding
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {
    /**
     * Scoped to this fragment and kept public because AlreadyRegisteredDialogAction reads the
     * phone number from it.
     */
    val viewModel: RegisterFragmentModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_register

    override fun getBindingParams(): ViewModelBinding {
        // data binding variable ids for the model and the click handler
        return ViewModelBinding(10, viewModel).apply {
            putExtra(6, this@RegisterFragment)
        }
    }

    /**
     * Builds the captcha page URL. If the dorledex.backend system property is set, the fixed URL
     * with its scheme and host stripped is appended to it; otherwise the fixed URL is used as is.
     */
    private val sendCodeClick = {
        val url = System.getProperty("dorledex.backend")?.let { it + "https://captcha.example/ms/vc/verifycode/index.html".replaceFirst(Regex("^[a-z]+://[^/]+/"), "") } ?: "https://captcha.example/ms/vc/verifycode/index.html"
        VerifyCodeDialog().apply {
            arguments = bundleOf("url" to url)
            loadingVisible = true
            // The dialog's success value is forwarded to the view model's createGetVerityCode.
            setVerifySuccessCallback { this@RegisterFragment.viewModel.createGetVerityCode(it) }
        }.show(childFragmentManager, "verify")
    }

    override fun initView() {
        viewModel.needCaptcha.observe(this, AlreadyRegisteredDialogObserver(this))
        viewModel.setPasswordResult.observe(this, SetPasswordNavigator(this))
        // Lets the view model open the captcha dialog without touching the fragment's child
        // fragment manager itself.
        viewModel.funStartSendCode = sendCodeClick
    }
}
