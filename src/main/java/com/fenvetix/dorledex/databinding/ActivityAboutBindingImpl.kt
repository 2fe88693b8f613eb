package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.common.presenter.StringUtil2
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.ui.about.AboutActivity
import com.fenvetix.dorledex.ui.about.AboutActivityModel
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType
import java.text.SimpleDateFormat
import com.fenvetix.dorledex.R

/**
 * Slots 1–8 of the mapped bindings fill the base-class views and slot 0 is the root. The 0 passed
 * as field count means no observable fields are tracked.
 */
open class ActivityAboutBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityAboutBinding(component, view, 0, bindings[8] as LinearLayout?, bindings[6] as TextView?, bindings[1] as TextView?, bindings[7] as ImageView?, bindings[2] as TextView?, bindings[5] as TextView?, bindings[3] as TextView?, bindings[4] as TextView?) , ViewClickListener.PositionClickListener {
    /**
     * Dirty bits: 1 means the view model changed, 2 the activity changed, and 4 a full rebind. The
     * initial -1 keeps every bit set until invalidateAll narrows it to 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val rootLayoutAndroidId: RelativeLayout = bindings[0] as RelativeLayout

    init {
        copyrightText.setTag(null)
        versionText.setTag(null)
        rootLayoutAndroidId.setTag(null)
        userText.setTag(null)
        privacyText.setTag(null)
        serviceText.setTag(null)
        wxText.setTag(null)
        setRootTag(view)
    }

    /**
     * The second argument is the position passed back to onPositionClick: 2 service, 3 wx, 1 user,
     * 4 privacy.
     */
    @JvmField
    val serviceUrlClickListener: View.OnClickListener = ViewClickListener(this, 2)
    @JvmField
    val wxClickListener: View.OnClickListener = ViewClickListener(this, 3)
    @JvmField
    val userClickListener: View.OnClickListener = ViewClickListener(this, 1)
    @JvmField
    val privacyClickListener: View.OnClickListener = ViewClickListener(this, 4)

    /**
     * This runs after the listener fields above are initialized, so the first rebind already has
     * them to attach.
     */
    init {
        invalidateAll()
    }

    /**
     * Nine slots cover the highest index, 8. sViewsWithIds places the logo and LinearLayout1
     * views, which have no binding tags, at 7 and 8.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Id 10 carries the view model (bit 1) and id 2 the activity (bit 2). Any other id returns
     * false, so the caller knows this layout does not declare it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            aboutViewModel = value as AboutActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            aboutActivity = value as AboutActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    /**
     * No observable fields are registered, so nothing can mark this binding dirty from here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * A null activity turns the click into a no-op. Otherwise ProtocalActivity starts with the
     * chosen type under the key protocalKey.
     */
    final override fun onPositionClick(position: Int, view: View) {
        when (position) {
            1 -> {
                aboutActivity?.let { activity: AboutActivity ->
                    val protocalType: ProtocalType = ProtocalType.USER
                    val intent = Intent(activity, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", protocalType)
                    activity.startActivity(intent)
                }
            }
            2 -> {
                aboutActivity?.let { activity: AboutActivity ->
                    val protocalType: ProtocalType = ProtocalType.SHOU_KUAN_BAO_SERVICE_URL
                    val intent = Intent(activity, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", protocalType)
                    activity.startActivity(intent)
                }
            }
            3 -> {
                aboutActivity?.let { activity: AboutActivity ->
                    val protocalType: ProtocalType = ProtocalType.SERVICE_WX
                    val intent = Intent(activity, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", protocalType)
                    activity.startActivity(intent)
                }
            }
            4 -> {
                aboutActivity?.let { activity: AboutActivity ->
                    val protocalType: ProtocalType = ProtocalType.SERVICE_PRIVACY
                    val intent = Intent(activity, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", protocalType)
                    activity.startActivity(intent)
                }
            }
        }
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setVariable during this
            // pass schedules a fresh pass instead of being lost.
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = aboutViewModel
        // Bits 1 and 4 mean a new model or a full rebind. For example, a fresh binding given a
        // model has flags 4 or 1 = 5, so both texts and all listeners are set. Setting only the
        // activity gives 2, which changes no view.
        val modelFlags = flags and 5L
        var copyright: String? = null
        val aboutViewModelValue: String?
        if (modelFlags != 0L && viewModel != null) {
            aboutViewModelValue = viewModel.versionName
            // formatNow gets a four-digit year pattern, so the string comparison below orders
            // years correctly: 2021 falls back, and 2030 is kept.
            val time = StringUtil2.formatNow(SimpleDateFormat("yyyy"))
            // The copyright year never goes below 2022
            val timeString = if (time == null || time < "2022") "2022" else time
            copyright = StringUtil2.concatThree("Copyright©2005-", timeString, " Example Holdings Inc.")
        } else {
            aboutViewModelValue = null
        }

        // With a null model, both texts are set to null whenever bit 1 or 4 is set.
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(copyrightText, copyright)
            TextViewBindingAdapter.setText(versionText, aboutViewModelValue)
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((flags and 4L) != 0L) {
            userText.setOnClickListener(userClickListener)
            privacyText.setOnClickListener(privacyClickListener)
            serviceText.setOnClickListener(serviceUrlClickListener)
            wxText.setOnClickListener(wxClickListener)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.logo, 7)
            sViewsWithIds.put(R.id.LinearLayout1, 8)
        }
    }
}
