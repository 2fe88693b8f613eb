/*
 * Binds the life trade result screen's text views to seven LiveData strings of a
 * LifeTradeResultActivityModel, and its two buttons to click callbacks. Each LiveData change sets
 * its bit in mDirtyFlags through onFieldChange. executeBindings clears the flags, re-registers and
 * reads only the flagged fields, and sets the matching texts. The buttons call onPositionClick
 * with positions 1 and 2, which read mActivity at click time, so the activity variable never needs
 * a view pass of its own.
 */
package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.amount.result.life.LifeTradeResultActivity
import com.fenvetix.dorledex.ui.amount.result.life.LifeTradeResultActivityModel
import com.fenvetix.dorledex.ui.main.MainActivity

/**
 * The 7 locally observed fields match local ids 0-6 in onFieldChange. Five views come from the
 * base, and five more are cast in init from slots 0, 2, 7, 8 and 9 of the 10 slots that
 * mapBindings fills.
 */
open class ActivityLifeTradeResultBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: android.view.View,
    bindings: Array<Any?>
) : com.fenvetix.dorledex.databinding.ActivityLifeTradeResultBinding(
    bindingComponent,
    root,
    7,
    bindings[3] as android.widget.TextView,
    bindings[5] as android.widget.TextView,
    bindings[6] as android.widget.TextView,
    bindings[1] as android.widget.TextView,
    bindings[4] as android.widget.TextView
), app.databinding.click.ViewClickListener.PositionClickListener {

    // Dirty bits: 0x1-0x40 model LiveData fields, 0x80 model, 0x100 activity, 0x200 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView0: LinearLayout
    @JvmField
    val mboundView9: TextView
    @JvmField
    val payTv: TextView
    @JvmField
    val twoBtnLayoutConfirmBtn: TextView
    @JvmField
    val twoBtnLayoutCcrBtn: TextView
    /**
     * Both callbacks are created once in init and are set on the confirm and twoBtnLayoutCcrBtn
     * buttons only during a full rebind.
     */
    @JvmField
    val mCallback2: View.OnClickListener?
    @JvmField
    val mCallback1: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null)
    )

    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView9 = bindings[2] as TextView
        mboundView9.setTag(null)
        payTv = bindings[7] as TextView
        payTv.setTag(null)
        twoBtnLayoutConfirmBtn = bindings[8] as TextView
        twoBtnLayoutConfirmBtn.setTag(null)
        twoBtnLayoutCcrBtn = bindings[9] as TextView
        twoBtnLayoutCcrBtn.setTag(null)
        mboundView2.setTag(null)
        mboundView5.setTag(null)
        mboundView6.setTag(null)
        mboundView7.setTag(null)
        mboundView8.setTag(null)
        setRootTag(root)
        mCallback2 = ViewClickListener(this, 2)
        mCallback1 = ViewClickListener(this, 1)
        // Replaces the -1 start value with only 0x200 and schedules the first pass, which reads
        // all seven fields and wires both buttons.
        invalidateAll()
    }

    // Callback 1 returns to the first tab of the main screen, callback 2 opens credit card repayment
    final override fun onPositionClick(phonePositionInAdapter: Int, phoneView: android.view.View?): Unit {
        // Positions other than 1 and 2 do nothing, and so does either click while no activity is
        // bound.
        if (phonePositionInAdapter != 1) {
            if (phonePositionInAdapter == 2) {
                val activity: LifeTradeResultActivity? = mActivity
                if (activity != null) {
                    ActiveNativeUtils.getInstance().openNative(activity, NativeType.CREDIT_CARD_REPAYMENT)
                }
            }
        } else {
            val activity: LifeTradeResultActivity? = mActivity
            if (activity != null) {
                // Starts MainActivity with the goMainFirstTab extra set to true, then finishes
                // this activity.
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("goMainFirstTab", true)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * A LiveData observer reports fieldId 0. Amount uses bit 0x8, which refreshes mboundView5.
     */
    fun onChangeActivityModelAmount(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Fee uses bit 0x4, which refreshes mboundView6.
     */
    fun onChangeActivityModelFee(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are read and zeroed in one locked step, so a change during the pass sets a new
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val activityModel = mActivityModel
        var activityModelSysRefGetValue: String? = null
        var activityModelSysTimeGetValue: String? = null
        var liveDataMaskedPanGetValue: String? = null
        var liveDataFeeGetValue: String? = null
        var liveDataAmountGetValue: String? = null
        var liveDataPanGetValue: String? = null
        var javaLangStringLiveDataPriceGetValue: String? = null

        // 0x2ff covers the seven field bits, the model bit 0x80 and the full-rebind bit, but not
        // the activity bit 0x100, because no view here reads the activity. Each inner mask is the
        // field's bit plus 0x80 and 0x200. For example, a fee change gives flags 0x4, which passes
        // only 0x284, so only the fee is re-read and only mboundView6 is written.
        if ((dirtyFlags and 0x2ffL) != 0L) {
                if ((dirtyFlags and 0x281L) != 0L) {
                    val activityModelSysTime = activityModel?.sysTime
                    // Re-registering under the same local id moves the observer to the current
                    // model's LiveData. With a null model, every value stays null and the texts
                    // are set to null.
                    updateLiveDataRegistration(0, activityModelSysTime)
                    activityModelSysTimeGetValue = activityModelSysTime?.value
                }
                if ((dirtyFlags and 0x282L) != 0L) {
                    val activityModelMaskedPan = activityModel?.maskedPan
                    updateLiveDataRegistration(1, activityModelMaskedPan)
                    liveDataMaskedPanGetValue = activityModelMaskedPan?.value
                }
                if ((dirtyFlags and 0x284L) != 0L) {
                    val activityModelFee = activityModel?.fee
                    updateLiveDataRegistration(2, activityModelFee)
                    liveDataFeeGetValue = activityModelFee?.value
                }
                if ((dirtyFlags and 0x288L) != 0L) {
                    val activityModelAmount = activityModel?.amount
                    updateLiveDataRegistration(3, activityModelAmount)
                    liveDataAmountGetValue = activityModelAmount?.value
                }
                if ((dirtyFlags and 0x290L) != 0L) {
                    val activityModelPan = activityModel?.pan
                    updateLiveDataRegistration(4, activityModelPan)
                    liveDataPanGetValue = activityModelPan?.value
                }
                if ((dirtyFlags and 0x2a0L) != 0L) {
                    val activityModelPrice = activityModel?.price
                    updateLiveDataRegistration(5, activityModelPrice)
                    javaLangStringLiveDataPriceGetValue = activityModelPrice?.value
                }
                if ((dirtyFlags and 0x2c0L) != 0L) {
                    val activityModelSysRef = activityModel?.sysRef
                    updateLiveDataRegistration(6, activityModelSysRef)
                    activityModelSysRefGetValue = activityModelSysRef?.value
                }
        }
        // Each setText block uses the same mask as its read above, so a view is written only when
        // its value was refreshed in this pass.
        if ((dirtyFlags and 0x282L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, liveDataMaskedPanGetValue)
        }
        if ((dirtyFlags and 0x2a0L) != 0L) {
            TextViewBindingAdapter.setText(this.payTv, javaLangStringLiveDataPriceGetValue)
        }
        // The callbacks never change after init, so they are attached only on a full rebind and
        // later passes leave them alone.
        if ((dirtyFlags and 0x200L) != 0L) {
            this.twoBtnLayoutConfirmBtn.setOnClickListener(mCallback1)
            this.twoBtnLayoutCcrBtn.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0x290L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, liveDataPanGetValue)
        }
        if ((dirtyFlags and 0x288L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, liveDataAmountGetValue)
        }
        if ((dirtyFlags and 0x284L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, liveDataFeeGetValue)
        }
        if ((dirtyFlags and 0x2c0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, activityModelSysRefGetValue)
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, activityModelSysTimeGetValue)
        }
    }

    /**
     * Masked PAN uses bit 0x2, which refreshes mboundView9.
     */
    fun onChangeActivityModelMaskedPan(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * PAN uses bit 0x10, which refreshes mboundView2.
     */
    fun onChangeActivityModelPan(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Any set bit, including a pending full rebind, means executeBindings still has work to do.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

    /**
     * SysRef uses bit 0x40, which refreshes mboundView7.
     */
    fun onChangeActivityModelSysRef(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Assigning 0x200 drops pending field bits but passes every mask, so all seven texts and both
     * click listeners are reapplied.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Price uses bit 0x20, which refreshes payTv.
     */
    fun onChangeActivityModelPrice(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * SysTime uses bit 0x1, which refreshes mboundView8.
     */
    fun onChangeActivityModelSysTime(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * The local ids follow the registration order in executeBindings: 0 sysTime through 6 sysRef.
     * Other ids return false and trigger no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeActivityModelSysTime(fieldId)
            }
            1 -> {
                return onChangeActivityModelMaskedPan(fieldId)
            }
            2 -> {
                return onChangeActivityModelFee(fieldId)
            }
            3 -> {
                return onChangeActivityModelAmount(fieldId)
            }
            4 -> {
                return onChangeActivityModelPan(fieldId)
            }
            5 -> {
                return onChangeActivityModelPrice(fieldId)
            }
            6 -> {
                return onChangeActivityModelSysRef(fieldId)
            }
        }
        return false
    }

    /**
     * Id 10 stores the model and sets 0x80, which passes every field mask. Id 2 stores the
     * activity and sets 0x100; a pass with only that bit set writes no views, since the click
     * handlers read mActivity when tapped. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (10 == variableId) {
                this.mActivityModel = variable as LifeTradeResultActivityModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                notifyPropertyChanged(10)
                super.requestRebind()
            }
            else if (2 == variableId) {
                this.mActivity = variable as LifeTradeResultActivity?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                notifyPropertyChanged(2)
                super.requestRebind()
            }
            else {
                variableSet = false
            }
            return variableSet
    }
}
