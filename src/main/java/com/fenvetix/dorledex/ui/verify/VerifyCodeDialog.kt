/*
 * Shows a non-cancelable web dialog that reports verification success through the lklmpos URL
 * scheme. newInstance stores the page URL in arguments, and onCreate copies it into the view
 * model. The layout is bound to both the model and this dialog. Every navigation goes through
 * handleVerifyUrl, where a success link closes the dialog and passes imgToken to the callback from
 * setVerifySuccessCallback.
 */
package com.fenvetix.dorledex.ui.verify

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.DialogVerifyWebBindingImpl

/**
 * 验证码对话框
 */
class VerifyCodeDialog : DialogFragment() {

    private lateinit var binding: DialogVerifyWebBindingImpl

    var loadingVisible = true
    private var verifySuccessCallback: ((String) -> Unit)? = null

    val viewModel: VerifyCodeDialogModel by viewModels()

    companion object {

        fun newInstance(url: String): VerifyCodeDialog {
            val dialog = VerifyCodeDialog()
            dialog.arguments = bundleOf(
                "url" to url
            )
            return dialog
        }

        // Returns true, so the WebView skips loading, for any lklmpos URL, even one with an
        // unknown host. Other schemes and a null URI return false and load normally.
        private fun handleVerifyUrl(dialog: VerifyCodeDialog, uri: Uri?): Boolean {
            if (uri != null && (uri.scheme == "lklmpos")) {
                val host = uri.host

                if ("CheckCodeSucess" == host) {
                    dialog.dismiss()

                    val imgToken = uri.getQueryParameter("imgToken")

                    dialog.verifySuccessCallback?.let {
                        if (!TextUtils.isEmpty(imgToken)) it(imgToken!!)
                    }
                } else if ("toast" == host) {

                }
                return true
            } else {
                return false
            }
        }
    }

    fun setVerifySuccessCallback(onVerifySuccess: ((String) -> Unit)) {
        verifySuccessCallback = onVerifySuccess
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.url.value = arguments?.getString("url")
        // The back key and outside taps do not close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_verify_web, container, false
        )

        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.asClient, this)
        // Overrides the model's default VISIBLE, so loadingVisible must be set before the view is
        // created.
        viewModel.progressVisibility.postValue(if (loadingVisible) View.VISIBLE else View.GONE)

        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        return binding.root
    }

    var webViewClient: WebViewClient = object : WebViewClient() {

        // Both overrides route to the same handler, so the scheme check behaves the same whichever
        // one the WebView calls.
        @RequiresApi(21)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return handleVerifyUrl(this@VerifyCodeDialog, request?.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleVerifyUrl(this@VerifyCodeDialog, Uri.parse(url))
        }
    }
}
