/*
 * Binds the ad web screen: a progress bar's visibility and the URL a BusWebView loads come from
 * two LiveData fields of AdWebActivityModel, and the web view's clients come from AdWebActivity.
 * LiveData changes arrive in onFieldChange as slot 0 or 1 and set a dirty bit. setVariable sets
 * the bit for the model or the activity. executeBindings then reads each source only when one of
 * its bits is set.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenvetix.dorledex.component.BusWebView
import com.fenvetix.dorledex.ui.web.AdWebActivity
import com.fenvetix.dorledex.ui.web.AdWebActivityModel

/**
 * The 2 is the number of LiveData slots: 0 for progress visibility, 1 for the URL.
 */
open class ActivityAdWebBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityAdWebBinding(component, view, 2, bindings[2] as ProgressBar?, bindings[1] as BusWebView?) {
    /**
     * Bits: 1 progress visibility value, 2 URL value, 4 model, 8 activity, 16 full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val rootLayoutAndroidId: RelativeLayout = bindings[0] as RelativeLayout

    init {
        rootLayoutAndroidId.setTag(null)
        progressBar.setTag(null)
        webView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    // Field id 0 means the whole observed value changed
    fun onChangeProgressVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Follows the same rule as onChangeProgressVisibility, for bit 2. Returning true tells the
     * base class a rebind is needed.
     */
    fun onChangeUrl(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Routes by slot: slot 1 goes to onChangeUrl, slot 0 to onChangeProgressVisibility, and any
     * other slot is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeUrl(fieldId)
        }
        return onChangeProgressVisibility(fieldId)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            adWebModel = value as AdWebActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            adWebActivity = value as AdWebActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = adWebModel
        val activity = adWebActivity
        var progressVisibilityValue = 0
        var client: WebViewClient? = null
        var urlValue: String? = null
        // 0x17 is bits 1, 2, 4 and 16, which covers every source that comes from the model.
        if ((flags and 0x17L) != 0L) {
            if ((flags and 0x15L) != 0L) {
                val progressVisibility = model?.progressVisibility
                // Re-registration moves the observer to whichever LiveData the current model
                // holds, or drops it when the model is null.
                updateLiveDataRegistration(0, progressVisibility)
                // A missing model or a null value unboxes to 0.
                progressVisibilityValue = ViewDataBinding.safeUnbox(progressVisibility?.value)
            }
            if ((flags and 0x16L) != 0L) {
                val url = model?.url
                updateLiveDataRegistration(1, url)
                urlValue = url?.value
            }
        }
        // 0x18 means an activity change or a full rebind.
        val activityFlags = flags and 0x18L
        var chromeClient: WebChromeClient? = null
        if (activityFlags != 0L) {
            val helper = activity?.permissionHelper
            chromeClient = activity?.webChromeClient
            // Without a permission helper, the WebViewClient stays null and is applied as null.
            if (helper != null) {
                client = helper.webViewClient
            }
        }
        if ((flags and 0x15L) != 0L) {
            AppHelpers.setVisibility(progressBar, progressVisibilityValue)
        }
        if (activityFlags != 0L) {
            // Clients are set before the URL block below, so on a full rebind the load starts with
            // the activity's clients attached.
            AppHelpers.setWebViewClient(webView, client)
            webView.setWebChromeClient(chromeClient)
        }
        // For example, the URL LiveData posts a value, onFieldChange(1, …, 0) sets bit 2, and this
        // pass reloads the page while leaving the progress bar and clients alone.
        if ((flags and 0x16L) != 0L) {
            AppHelpers.loadUrl(webView, urlValue)
        }
    }
}
