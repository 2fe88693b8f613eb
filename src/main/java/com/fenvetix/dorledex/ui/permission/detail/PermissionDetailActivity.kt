/*
 * Shows a web page about one permission, taken from the Serializable "permission" extra, and
 * routes this page's "lklmpos" links to the system app-details settings screen. initData copies
 * the permission's title and url into view-model LiveData, and createBindingConfig registers the
 * view model and the activity with the binding. Both WebViewClient overloads feed handleUri, which
 * reads the lateinit permission field, so initData must run before any link is handled.
 */
package com.fenvetix.dorledex.ui.permission.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.AppHelpers
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.Permission
import com.fenvetix.dorledex.databinding.ActivityPermissionDetailBinding

class PermissionDetailActivity : BaseActivity<ActivityPermissionDetailBinding>() {
    private val viewModel: PermissionDetailActivityModel by viewModels()
    lateinit var permission: Permission

    override fun createBindingConfig(): ViewModelBinding {
        val binding = ViewModelBinding(10, viewModel)
        binding.listener(2, this)
        return binding
    }

    override fun initData() {
        // An absent extra or one of another type makes this cast throw, and handleUri later
        // depends on this field being set.
        permission = intent.getSerializableExtra("permission") as Permission
        // postValue delivers on the main thread later, so observers do not see these values at
        // once.
        viewModel.title.postValue(permission.title)
        viewModel.url.postValue(permission.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_detail)
    }

    /**
     * The API 21 overload gets a Uri directly; the older overload parses the raw string, so both
     * reach the same handleUri logic.
     */
    @JvmField var webViewClient: WebViewClient = object : WebViewClient() {
        @RequiresApi(21)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            handleUri(request?.url)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            handleUri(Uri.parse(url))
    }

    // Links with the "lklmpos" scheme are handled here; "launch=setting" opens the app settings
    private fun handleUri(uri: Uri?): Boolean {
        if (uri != null && "lklmpos" == uri.scheme) {
            if ("setting" == uri.getQueryParameter("launch")) {
                AppHelpers.launchInActivity(this) {
                    // With no permission name there is nothing to request, so settings opens
                    // straight away.
                    if (permission.permissionName.isEmpty()) {
                        openAppSettings()
                        return@launchInActivity
                    }
                    AppHelpers.requestPermissions(this@PermissionDetailActivity, permission.permissionName, false).let { granted ->
                        if (granted) openAppSettings() else openAppSettings()
                    }
                }
            }
            return true
        }
        return false
    }

    private fun openAppSettings() {
        // The "package:" URI selects this app's own details page in system settings.
        val uri = Uri.parse("package:" + packageName)
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }
}
