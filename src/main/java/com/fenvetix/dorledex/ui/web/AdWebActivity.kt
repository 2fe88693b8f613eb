/*
 * Shows an ad page in a WebView. launch packs the URL, title, share flag and share URL into intent
 * extras, and initData copies them into the view model and exposes jsHandler to page scripts. The
 * chrome client drives the progress bar and handles geolocation and file-chooser requests: it asks
 * for runtime permissions, then asks the user through permissionHelper, and answers the WebView
 * callback in every branch. Back walks the WebView history before finishing, and the action item
 * opens a share popup only when the right text holds the share label. onDestroy tears the WebView
 * down before super.onDestroy().
 */
package com.fenvetix.dorledex.ui.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.AppHelpers
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import app.shop.core.share.SharePopup
import app.shop.core.ui.web.manage.PermissionHelper
import com.common.ui.component.NavigationBar
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityAdWebBinding
import com.fenvetix.dorledex.ui.web.manage.JsHandler

class AdWebActivity : BaseActivity<ActivityAdWebBinding>() {

    /**
     * Lazy, so binding.webView is read on first use in initData rather than while the activity is
     * being constructed.
     */
    private val jsHandler by lazy {
        JsHandler(
            this,
            binding.webView
        )
    }

    /**
     * 权限列表：存储和拍照
     */
    private val mediaPermissions =
        arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    /**
     * Both coarse and fine location must be granted before the page's geolocation prompt can be
     * approved.
     */
    private val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * The viewModels delegate scopes the model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by viewModels<AdWebActivityModel>()

    /**
     * Shared by the location and file-chooser flows; both show their dialogs through it.
     */
    val permissionHelper =
        PermissionHelper(this)


    override fun createBindingConfig(): ViewModelBinding {
        val config = ViewModelBinding(10, viewModel)
        config.putExtra(2, this)
        return config
    }

    override fun initData() {
        // A missing extra posts null, and postValue delivers the value on the main thread later
        // rather than at once.
        viewModel.url.postValue(intent.getStringExtra("adUrl"))
        viewModel.title.postValue(intent.getStringExtra("adTitle"))
        // The close item is made visible because back only walks the page history, so this lets
        // the user leave in one tap.
        baseBinding.navigationBar.navClose.visibility = View.VISIBLE
        // Page scripts reach jsHandler through the global object "fenvetix"; this line also
        // triggers its lazy construction.
        binding.webView.addJavascriptInterface(jsHandler, "fenvetix")
        // The share label is set only when launch passed isShow true; otherwise the action item
        // ignores taps.
        if (intent.getBooleanExtra("adIsShow", false)) {
            viewModel.rightText.postValue("分享")
        }
    }

    var webChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // For example, 40 shows the bar at 40, and 100 hides it without updating the bar's
            // value.
            if (newProgress == 100) {
                viewModel.progressVisibility.postValue(View.GONE)
            } else {
                viewModel.progressVisibility.postValue(View.VISIBLE)
                binding.progressBar.progress = newProgress
            }
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            AppHelpers.launchInActivity(this@AdWebActivity) {
                // Nullable because the dialog result may be null; only an explicit true grants
                // access, so null counts as a denial.
                var allow: Boolean? = false
                if (AppHelpers.requestPermissions(this@AdWebActivity, locationPermissions, true)) {
                    // 弹窗询问是否允许网页使用定位
                    allow = permissionHelper.showDialogAllowLocationWeb(this@AdWebActivity, origin ?: "")
                }
                if (allow == true) {
                    // The third argument retains the decision in WebView. A grant is remembered,
                    // but a denial is not, so the page may prompt again.
                    callback?.invoke(origin, true, true)
                } else {
                    callback?.invoke(origin, false, false)
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Returning true commits the app to calling filePathCallback exactly once, and every
            // path through this block makes exactly one call.
            AppHelpers.launchInActivity(this@AdWebActivity) {
                val uriListCallback: ValueCallback<Array<Uri>>? = filePathCallback
                val uriCallback: ValueCallback<Uri>? = null
                if (AppHelpers.requestPermissions(this@AdWebActivity, mediaPermissions, true)) {
                    val uriList: List<Uri>? = permissionHelper.showSelectFileDialog(this@AdWebActivity)
                    if (!uriList.isNullOrEmpty()) {
                        uriCallback?.onReceiveValue(uriList[0])
                        // The early return skips the null reply below, so the callback is not
                        // invoked twice.
                        uriListCallback?.onReceiveValue(uriList.toTypedArray())
                        return@launchInActivity
                    }
                }
                // 未授权或未选择文件时回传空值
                uriCallback?.onReceiveValue(null)
                // Replying null tells WebView the choice was cancelled, so the page's file input
                // can be used again.
                uriListCallback?.onReceiveValue(null)
            }
            return true
        }
    }

    override fun onBackPressed() {
        binding.webView.apply {
            if (canGoBack()) {
                goBack()
            } else {
                finish()
            }
        }
    }


    override fun onDestroy() {
        binding.webView.apply {
            // CookieManager is app-wide, so this clears cookies for every site in every WebView,
            // not only this page.
            CookieManager.getInstance().removeAllCookie()
            val webParent = parent as ViewGroup
            webParent.removeView(this)
            stopLoading()
            // Loading is stopped and JavaScript disabled before destroy(), so no further page
            // script runs during teardown.
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onNavigationItemClick(navigationBarItem: NavigationBar.NavigationBarItem?) {
        super.onNavigationItemClick(navigationBarItem)
        when (navigationBarItem) {
            NavigationBar.NavigationBarItem.back -> {
                // Goes through the same history walk as the hardware back key.
                onBackPressed()
            }
            NavigationBar.NavigationBarItem.close -> {
                finish()
            }
            NavigationBar.NavigationBarItem.action -> {

                // Any text other than the share label, including the initial value, makes the tap
                // do nothing.
                val rightText = viewModel.rightText.value
                if (rightText == "分享") {
                    // Falls back to an empty string when launch stored no share URL.
                    val shareUrl = intent.getStringExtra("adShareUrl") ?: ""

                    val sharePopup = SharePopup(
                        this@AdWebActivity,
                        binding.webView, shareUrl,
                        viewModel.title.value,
                        2
                    )
                    if (!sharePopup.isShowing) {
                        sharePopup.showAtLocation(
                            sharePopup.anchorView,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0
                        )
                    } else {
                        sharePopup.dismiss()
                    }
                }
            }


            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_web)
    }

    companion object {

        /**
         * 打开广告网页
         */
        @JvmStatic
        fun launch(
            context: Context,
            url: String,
            title: String,
            isShow: Boolean,
            shareUrl: String,
            bundle: Bundle
        ) {
            val intent = Intent(context, AdWebActivity::class.java)
            intent.putExtra("adUrl", url)
            intent.putExtra("adTitle", title)
            intent.putExtra("adIsShow", isShow)
            intent.putExtra("adShareUrl", shareUrl)
            // Extras from bundle are added after the fixed keys, so a bundle entry named adUrl,
            // adTitle, adIsShow or adShareUrl overrides them.
            intent.putExtras(bundle)
            // An Activity context starts the screen for result with request code 1200; any other
            // context uses a plain startActivity.
            if (context is Activity) {
                context.startActivityForResult(intent, 1200)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
