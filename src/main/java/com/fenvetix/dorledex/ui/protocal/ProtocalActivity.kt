/*
 * Shows an agreement page in a WebView, chosen either by a ProtocalType extra or by a plain title
 * and URL, through the two start helpers. initData resolves the title and URL into LiveData and,
 * for SCAN_COLLECTION_PROTOCOL_NEW only, shows a button. The WebViewClient given to the binding
 * hands "sinaweibo" links to an outside app, but only when the SUPPORT_WEIBO extra was true.
 */
package com.fenvetix.dorledex.ui.protocal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityProtocalBinding

class ProtocalActivity : BaseActivity<ActivityProtocalBinding>() {
    private val viewModel: ProtocalActivityModel by viewModels()
    /**
     * Only the title-and-URL start overload can set this to true; the type overload leaves it
     * false.
     */
    var supportWeibo = false
    var type: ProtocalType? = null

    override fun createBindingConfig(): ViewModelBinding {
        val binding = ViewModelBinding(10, viewModel)
        binding.listener(11, webViewClient)
        binding.listener(2, this)
        return binding
    }

    override fun initData() {
        supportWeibo = intent.getBooleanExtra(SUPPORT_WEIBO, false)

        var title: String = ""
        // When a type extra exists it wins, and any TITLE or URL extras are ignored.
        if (intent.getSerializableExtra(KEY) != null) {
            type = intent.getSerializableExtra(KEY) as ProtocalType
        }
        if (type != null) {
            title = type!!.title
            // The URL is set at once with value, while the title is posted and arrives later.
            viewModel.url.value = type!!.url
            // Every other type keeps the model's defaults, so the button stays hidden.
            if (type == ProtocalType.SCAN_COLLECTION_PROTOCOL_NEW) {
                viewModel.visibility.postValue(View.VISIBLE)
                viewModel.buttonText.postValue("确定")
            }
        } else {

            // Missing extras fall back to empty strings rather than null.
            title = intent.getStringExtra(TITLE) ?: ""
            viewModel.url.value = intent.getStringExtra(URL) ?: ""
        }
        // The title goes to the base activity's model, not to this page's view model.
        baseActivityModel.title.postValue(title)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocal)
    }

    private var webViewClient = object : WebViewClient() {
        @RequiresApi(21)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            handleUri(request?.url)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            handleUri(Uri.parse(url))
    }

    // Weibo links are handed to the Weibo app when enabled for this page
    private fun handleUri(uri: Uri?): Boolean =
        if (uri != null && supportWeibo && "sinaweibo" == uri.scheme) {
            // A failed launch, such as no app handling the scheme, is swallowed, and the link
            // still counts as handled so the WebView does not load it.
            try {
                Intent(Intent.ACTION_VIEW, uri).apply {
                    // Needed for launching outside the current task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
            } catch (e: Exception) {
            }
            true
        } else {
            false
        }

    companion object {
        const val KEY = "protocalKey"
        const val TITLE = "protocal_title"
        const val URL = "protocal_url"
        const val SUPPORT_WEIBO = "protocal_support_weibo"
        fun start(context: Context, type: ProtocalType) {
            Intent(context, ProtocalActivity::class.java).apply {
                putExtra(KEY, type)
                context.startActivity(this)
            }
        }

        /**
         * supportWeibo defaults to false, so Weibo links are intercepted only when a caller opts
         * in.
         */
        fun start(context: Context, title: String, url: String, supportWeibo: Boolean = false) {
            Intent(context, ProtocalActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(URL, url)
                putExtra(SUPPORT_WEIBO, supportWeibo)
                context.startActivity(this)
            }
        }
    }
}
