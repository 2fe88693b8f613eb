/*
 * Binds the amount entry screen. Six LiveData fields of AmountInputActivityModel drive the notice,
 * amount, title and hint texts and two visibilities. The model's callbacks and icon go to
 * AmountInputView and the icon image, and the bound activity is passed to the ad view. Three views
 * get ViewClickListeners whose positions onPositionClick maps to resetting input visibility,
 * starting an ad flow through ActiveNativeUtils, or handing the amount to the model's callback.
 * Each LiveData change sets one dirty bit through onFieldChange, and executeBindings updates only
 * the views whose bits are set.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.component.AmountInputView
import com.fenvetix.dorledex.component.LKLAdView
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.ui.amount.AmountInputActivity
import com.fenvetix.dorledex.ui.amount.AmountInputActivityModel
import com.fenvetix.dorledex.R

/**
 * The 6 is the number of LiveData slots, numbered as in onFieldChange. Slot 0 of the mapped
 * bindings is the root layout, and the others fill the base-class views.
 */
open class ActivityAmountInputBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityAmountInputBinding(component, view, 6, bindings[0] as RelativeLayout?, bindings[9] as AmountInputView?, bindings[10] as LinearLayout?, bindings[3] as ImageView?, bindings[7] as TextView?, bindings[5] as RelativeLayout?, bindings[2] as TextView?, bindings[1] as TextView?, bindings[8] as LKLAdView?, bindings[4] as TextView?, bindings[6] as TextView?, bindings[11] as TextView?, bindings[12] as TextView?) , ViewClickListener.PositionClickListener {
    /**
     * Bits: 0x1 notice, 0x2 amount text, 0x4 title, 0x8 pay visibility, 0x10 hint, 0x20 input
     * visibility, 0x40 model, 0x80 activity, 0x100 full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        rootLayout.setTag(null)
        amountInputView.setTag(null)
        iconImage.setTag(null)
        bottomLayout.setTag(null)
        subtitleText.setTag(null)
        noticeText.setTag(null)
        amountText.setTag(null)
        adView.setTag(null)
        titleText.setTag(null)
        hintText.setTag(null)
        setRootTag(view)
    }

    /**
     * Positions: 3 is confirm on the bottom layout, 1 is reset on the amount text, and 2 is pay on
     * the subtitle text.
     */
    @JvmField
    val amountConfirmListener: View.OnClickListener = ViewClickListener(this, 3)
    @JvmField
    val resetClickListener: View.OnClickListener = ViewClickListener(this, 1)
    @JvmField
    val payClickListener: View.OnClickListener = ViewClickListener(this, 2)

    /**
     * This runs after the three listener fields exist, so the first full rebind attaches real
     * listeners.
     */
    init {
        invalidateAll()
    }

    /**
     * Thirteen slots cover indices 0–12. Views 10–12 have no binding tags and are placed through
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Id 10 carries the model (0x40) and id 2 the activity (0x80). Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            mAmountInputModel = value as AmountInputActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            mAmountInputActivity = value as AmountInputActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    // Field id 0 means the whole observed value changed
    fun onChangeNoticeInfo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    fun onChangeDisplayAmount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeTitleInfo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangePayVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeHintInfo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeInputVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * A slot outside 0–5 is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeNoticeInfo(fieldId)
            1 -> onChangeDisplayAmount(fieldId)
            2 -> onChangeTitleInfo(fieldId)
            3 -> onChangePayVisibility(fieldId)
            4 -> onChangeHintInfo(fieldId)
            5 -> onChangeInputVisibility(fieldId)
            else -> false
        }
    }

    final override fun onPositionClick(position: Int, view: View) {
        when (position) {
            1 -> {
                // Posting 0 to inputVisibility later reaches the input view: onFieldChange(5, …,
                // 0) sets 0x20, and the next pass calls setVisibility on amountInputView with 0.
                mAmountInputModel?.let { model ->
                    model.inputVisibility.postValue(0)
                }
            }
            2 -> {
                // This needs the activity, its generalBean and a non-null amount; if any is
                // missing, the click does nothing. The bundle reads the activity's own viewModel
                // rather than the bound model field.
                mAmountInputActivity?.let { activity ->
                    activity.generalBean?.let { generalBean ->
                        activity.viewModel.getAmount()?.let { amount ->
                            val bundle = bundleOf()
                            bundle.putString("amount", amount.toString())
                            bundle.putString("couponsNumber", activity.viewModel.amountSubtitle.value)
                            bundle.putString("collectionType", activity.getTitleText())
                            ActiveNativeUtils.getInstance().startAdv(activity, generalBean, bundle)
                        }
                    }
                }
            }
            3 -> {
                // Nothing happens unless the model, a non-null amount and an amountCallback all
                // exist.
                mAmountInputModel?.let { model ->
                    model.getAmount()?.let { amount ->
                        model.amountCallback?.let { callback ->
                            callback.invoke(amount)
                        }
                    }
                }
            }
            else ->  return
        }
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = mAmountInputModel
        val activity = mAmountInputActivity
        // optionModel is non-null only on a model change or a full rebind, so the icon and the
        // three callbacks are read only then.
        val optionModel = if ((flags and 0x17fL) != 0L && (flags and 0x140L) != 0L) model else null
        val iconDrawable = optionModel?.bankIconLazy
        val showProcess = optionModel?.onProcess
        val closeClick = optionModel?.onClose
        val showAmount = optionModel?.onConfirm
        var noticeValue: String? = null
        var displayAmountValue: String? = null
        var titleValue: String? = null
        var payVisibilityValue = 0
        var hintValue: String? = null
        var inputVisibilityValue = 0
        // 0x17f covers any LiveData bit, the model bit or a full rebind. Each inner test also
        // includes 0x140, so a new model or a full rebind re-reads all six fields.
        if ((flags and 0x17fL) != 0L) {
            if ((flags and 0x141L) != 0L) {
                val noticeInfo = model?.processText
                // This moves slot 0's observer to the current model's LiveData, or drops it when
                // the model is null. The other slots follow the same pattern.
                updateLiveDataRegistration(0, noticeInfo)
                noticeValue = noticeInfo?.value
            }
            if ((flags and 0x142L) != 0L) {
                val displayAmount = model?.amountText
                updateLiveDataRegistration(1, displayAmount)
                displayAmountValue = displayAmount?.value
            }
            if ((flags and 0x144L) != 0L) {
                val titleInfo = model?.accountDisplay
                updateLiveDataRegistration(2, titleInfo)
                titleValue = titleInfo?.value
            }
            if ((flags and 0x148L) != 0L) {
                val payVisibility = model?.processVisibility
                updateLiveDataRegistration(3, payVisibility)
                // A null model or a null value unboxes to 0.
                payVisibilityValue = ViewDataBinding.safeUnbox(payVisibility?.value)
            }
            if ((flags and 0x150L) != 0L) {
                val hintInfo = model?.amountHint
                updateLiveDataRegistration(4, hintInfo)
                hintValue = hintInfo?.value
            }
            if ((flags and 0x160L) != 0L) {
                val inputVisibility = model?.inputVisibility
                updateLiveDataRegistration(5, inputVisibility)
                inputVisibilityValue = ViewDataBinding.safeUnbox(inputVisibility?.value)
            }
        }
        // 0x180 means an activity change or a full rebind.
        val activityFlags = flags and 0x180L
        // A bound model must supply onClose, onConfirm and onProcess, because !! throws on null. A
        // null icon leaves the current image in place.
        if ((flags and 0x140L) != 0L && optionModel != null) {
            amountInputView.setCloseClick(closeClick!!)
            amountInputView.setShowAmount(showAmount!!)
            amountInputView.setShowProcess(showProcess!!)
            if (iconDrawable != null) {
                iconImage.setImageDrawable(iconDrawable)
            }
        }
        if ((flags and 0x160L) != 0L) {
            AppHelpers.setVisibility(amountInputView, inputVisibilityValue)
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((flags and 0x100L) != 0L) {
            bottomLayout.setOnClickListener(amountConfirmListener)
            subtitleText.setOnClickListener(payClickListener)
            amountText.setOnClickListener(resetClickListener)
        }
        if ((flags and 0x148L) != 0L) {
            AppHelpers.setVisibility(subtitleText, payVisibilityValue)
        }
        if ((flags and 0x141L) != 0L) {
            TextViewBindingAdapter.setText(noticeText, noticeValue)
        }
        if ((flags and 0x142L) != 0L) {
            TextViewBindingAdapter.setText(amountText, displayAmountValue)
        }
        // initAdView receives whatever activity is bound, including null.
        if (activityFlags != 0L) {
            adView.initAdView(activity)
        }
        if ((flags and 0x144L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        // For example, the hint LiveData posts a value, bit 0x10 is set, and only this hint text
        // is rewritten, since only 0x150 matches.
        if ((flags and 0x150L) != 0L) {
            TextViewBindingAdapter.setText(hintText, hintValue)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These numbers are binding slots for views without binding tags, matching indices 10–12
         * in the constructor.
         */
        init {
            sViewsWithIds.put(R.id.click_show_keybroad, 10)
            sViewsWithIds.put(R.id.tv_tips, 11)
            sViewsWithIds.put(R.id.yuan, 12)
        }
    }
}
