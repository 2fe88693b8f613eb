/*
 * Binds a scan-pay result screen to a ScanPayResultActivityModel and a ScanPayResultActivity
 * through the androidx data binding base class. The model's ten MutableLiveData fields are each
 * observed under a local field id from 0 to 9. A change in one of them arrives in onFieldChange,
 * which sets one bit in mDirtyFlags so that a rebind follows. executeBindings then takes and
 * clears the flags, re-reads only the values whose bits are set and pushes them into the views.
 * Binding the activity sets up the two ad views, and invalidateAll forces every value to be read
 * and applied again.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.fenvetix.advsdk.view.LKLAdViewPager
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.component.LKLAdView
import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivity
import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivityModel

class ActivityScanPayResultBindingImpl : ActivityScanPayResultBinding {

    /**
     * Ad views filled from binding slots 8 and 9; they are set up only on a pass where the
     * activity bit or the invalidateAll bit is pending.
     */
    val topAdView: LKLAdView
    val bottomAdView: LKLAdView
    val scrollView: ScrollView
    /**
     * Pending-change bits: 1 shl localFieldId (0x1 to 0x200) for the ten LiveData fields, 0x400
     * for the model, 0x800 for the activity and 0x1000 for invalidateAll. It starts at -1, with
     * every bit set, until the constructor's invalidateAll replaces it. Every access is under
     * synchronized(this), so a bit set while executeBindings runs is not lost.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated layout into an array of 19 slots, using sViewsWithIds for
     * views that have ids, and hands that array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds))

    /**
     * 10 is the count of observed local fields and matches ids 0 to 9 in onFieldChange; the views
     * the base class exposes are picked out by slot index, and slot 0 is the root ScrollView.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 10
            , bindings[13] as ImageView
            , bindings[16] as ImageView
            , bindings[7] as ImageView
            , bindings[6] as View
            , bindings[17] as LinearLayout
            , bindings[18] as LinearLayout
            , bindings[4] as TextView
            , bindings[5] as TextView
            , bindings[1] as TextView
            , bindings[10] as TextView
            , bindings[2] as TextView
            , bindings[11] as TextView
            , bindings[14] as TextView
            , bindings[15] as TextView
            , bindings[12] as View
            , bindings[3] as View
    ) {
        // Each view that receives bound values has its binding tag cleared once mapBindings has
        // used the tag to place it in a slot.
        this.resultIconView.run {
            setTag(null)
        }
        this.successLayoutView.run {
            setTag(null)
        }
        this.scrollView = bindings[0] as ScrollView
        this.scrollView.run {
            setTag(null)
        }
        this.topAdView = bindings[8] as LKLAdView
        this.topAdView.run {
            setTag(null)
        }
        this.bottomAdView = bindings[9] as LKLAdView
        this.bottomAdView.run {
            setTag(null)
        }
        this.statusTextView.run {
            setTag(null)
        }
        this.errorMsgTextView.run {
            setTag(null)
        }
        this.amountTextView.run {
            setTag(null)
        }
        this.finishTimeTextView.run {
            setTag(null)
        }
        this.statusColorView.run {
            setTag(null)
        }

        // invalidateAll runs last, so the first scheduled pass finds every view field already
        // assigned.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Overwrites the flags instead of ORing into them, because 0x1000 alone matches every mask in
     * executeBindings. The next pass therefore re-reads all ten values, re-registers their
     * observers and sets up the ad views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Dispatches on the local field id that executeBindings passes to updateLiveDataRegistration,
     * so ids 0 to 9 here must stay in step with those calls. Unknown ids report no change, and
     * each cast throws ClassCastException if the observable is not a MutableLiveData.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                onStatusTextColorFlagChanged(fieldId)
            }
            1 -> {
                observable as MutableLiveData<*>?
                onErrorMsgVisibilityChanged(fieldId)
            }
            2 -> {
                observable as MutableLiveData<*>?
                onFailureLayoutVisibilityChanged(fieldId)
            }
            3 -> {
                observable as MutableLiveData<*>?
                onSuccessLayoutVisibilityChanged(fieldId)
            }
            4 -> {
                observable as MutableLiveData<*>?
                onAmountChanged(fieldId)
            }
            5 -> {
                observable as MutableLiveData<*>?
                onResultIconChanged(fieldId)
            }
            6 -> {
                observable as MutableLiveData<*>?
                onStatusTextChanged(fieldId)
            }
            7 -> {
                observable as MutableLiveData<*>?
                onErrorMsgChanged(fieldId)
            }
            8 -> {
                observable as MutableLiveData<*>?
                onStatusColorChanged(fieldId)
            }
            9 -> {
                observable as MutableLiveData<*>?
                onFinishTimeChanged(fieldId)
            }
            else -> false
        }
    }

    /**
     * Every handler below has this shape: only a BR._all change marks its bit and returns true,
     * while any other field id returns false and requests no rebind.
     */
    fun onStatusTextColorFlagChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x1L
        }
        return true
    }

    fun onErrorMsgVisibilityChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x2L
        }
        return true
    }

    fun onFailureLayoutVisibilityChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x4L
        }
        return true
    }

    fun onSuccessLayoutVisibilityChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x8L
        }
        return true
    }

    fun onAmountChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Bit 0x40 follows local field id 6, even though this handler is written before
     * onResultIconChanged.
     */
    fun onStatusTextChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x40L
        }
        return true
    }

    fun onResultIconChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x20L
        }
        return true
    }

    fun onErrorMsgChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x80L
        }
        return true
    }

    fun onStatusColorChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x100L
        }
        return true
    }

    fun onFinishTimeChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Variable id 10 carries the model and id 2 the activity; any other id returns false. Example:
     * binding a new model sets 0x400, which matches all ten value masks but not 0x1800, so the ad
     * views are left alone.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            this.model = variable as ScanPayResultActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            this.activity = variable as ScanPayResultActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    /**
     * Copies the flags and clears them under the lock, so a change that lands during this pass
     * sets a fresh bit and leads to another pass. Each local keeps its default unless its bit test
     * passes, and it is applied only under the same test.
     */
    public override fun executeBindings() {
        var succLayoutVisibility = 0
        var statusText: String? = null
        var finishTime: String? = null
        var errorMsgVisibility = 0
        var errorMsgString: String? = null
        var amount: String? = null
        var statusTextColor: Int = 0
        var resultIcon: Int = 0
        var failLayoutVisibility = 0
        var statusColor: Int = 0
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        val model = this.model
        val activity = this.activity
        // 0x17ff is every bit except the activity's 0x800, so a pass where only the activity
        // changed reads no model values.
        if ((dirtyFlags and 0x17ffL) != 0L) {

            // Each test combines invalidateAll (0x1000), the model (0x400) and one field bit.
            // Example: statusText changes, so onFieldChange(6) sets 0x40; only the 0x1440 test
            // passes, and only statusTextView's text is reset below.
            if ((dirtyFlags and 0x1401L) != 0L) {
                val modelStatusTextColor = model?.statusTextColor
                // Registering before reading points the observer for local id 0 at the current
                // model's LiveData, so changes from a replaced model stop arriving; with a null
                // model the value reads as null.
                updateLiveDataRegistration(0, modelStatusTextColor)
                
                val getSO = modelStatusTextColor?.value
                // safeUnbox turns a null value into 0.
                statusTextColor = safeUnbox(getSO as Int?)
            }
            if ((dirtyFlags and 0x1402L) != 0L) {
                val modelErrorMsgVisibility = model?.errorMsgVisibility
                updateLiveDataRegistration(1, modelErrorMsgVisibility)
                
                val getSO = modelErrorMsgVisibility?.value
                errorMsgVisibility = safeUnbox(getSO)
            }
            if ((dirtyFlags and 0x1404L) != 0L) {
                val modelFailureLayoutVisibility = model?.failureLayoutVisibility
                updateLiveDataRegistration(2, modelFailureLayoutVisibility)
                
                val getSO = modelFailureLayoutVisibility?.value
                failLayoutVisibility = safeUnbox(getSO)
            }
            if ((dirtyFlags and 0x1408L) != 0L) {
                
                val modelSuccessLayoutVisibility = model?.successLayoutVisibility
                updateLiveDataRegistration(3, modelSuccessLayoutVisibility)
                val getSO = modelSuccessLayoutVisibility?.value
                succLayoutVisibility = safeUnbox(getSO)
            }
            if ((dirtyFlags and 0x1410L) != 0L) {
                
                val modelAmount = model?.amount
                updateLiveDataRegistration(4, modelAmount)
                val getSO = modelAmount?.value
                // Text values stay nullable and go to the views as they are.
                amount = getSO
            }
            if ((dirtyFlags and 0x1420L) != 0L) {
                
                val modelResultIcon = model?.resultIcon
                updateLiveDataRegistration(5, modelResultIcon)
                val getSO = modelResultIcon?.value
                resultIcon = safeUnbox(getSO)
            }
            if ((dirtyFlags and 0x1440L) != 0L) {
                
                val modelStatusText = model?.statusText
                updateLiveDataRegistration(6, modelStatusText)
                val getSO = modelStatusText?.value
                statusText = getSO
            }
            if ((dirtyFlags and 0x1480L) != 0L) {
                
                val modelErrorMsg = model?.errorMsg
                updateLiveDataRegistration(7, modelErrorMsg)
                val getSO = modelErrorMsg?.value
                errorMsgString = getSO
            }
            if ((dirtyFlags and 0x1500L) != 0L) {
                
                val modelStatusColor = model?.statusColor
                updateLiveDataRegistration(8, modelStatusColor)
                val getSO = modelStatusColor?.value
                statusColor = safeUnbox(getSO)
            }
            if ((dirtyFlags and 0x1600L) != 0L) {
                
                val modelFinishTime = model?.finishTime
                updateLiveDataRegistration(9, modelFinishTime)
                val getSO = modelFinishTime?.value
                finishTime = getSO
            }
        }
        // 0x1800 is the activity bit or the invalidateAll bit: both ad views are set up with the
        // current activity, which may be null, but never on model changes alone.
        if ((dirtyFlags and 0x1800L) != 0L) {
            // static read, makes sure LKLAdViewPager is initialised before the ad views are bound
            LKLAdViewPager.DEFAULT
            topAdView.initAdView(activity)
            bottomAdView.initAdView(activity)
        }
        // Each apply block repeats its read-phase mask, so a view is touched only when the value
        // it shows was re-read in this pass.
        if ((dirtyFlags and 0x1404L) != 0L) {
            AppHelpers.setVisibility(resultIconView, failLayoutVisibility)
        }
        if ((dirtyFlags and 0x1420L) != 0L) {
            AppHelpers.setImageRes(resultIconView, resultIcon)
        }
        if ((dirtyFlags and 0x1408L) != 0L) {
            AppHelpers.setVisibility(successLayoutView, succLayoutVisibility)
        }
        if ((dirtyFlags and 0x1440L) != 0L) {
            TextViewBindingAdapter.setText(statusTextView, statusText)
        }
        if ((dirtyFlags and 0x1401L) != 0L) {
            // statusTextColor holds a color resource id, which is resolved through the text view's
            // resources before it is applied.
            statusTextView.getContext().getResources().getColor(statusTextColor).let { statusTextView.setTextColor(it) }
        }
        if ((dirtyFlags and 0x1402L) != 0L) {
            AppHelpers.setVisibility(errorMsgTextView, errorMsgVisibility)
        }
        if ((dirtyFlags and 0x1480L) != 0L) {
            TextViewBindingAdapter.setText(errorMsgTextView, errorMsgString)
        }
        if ((dirtyFlags and 0x1600L) != 0L) {
            TextViewBindingAdapter.setText(finishTimeTextView, finishTime)
        }
        if ((dirtyFlags and 0x1500L) != 0L) {
            // statusColor is likewise a resource id, applied as the background.
            statusColorView.setBackgroundResource(statusColor)
        }
        if ((dirtyFlags and 0x1410L) != 0L) {
            TextViewBindingAdapter.setText(amountTextView, amount)
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Lets mapBindings place views that have ids but no bound values into slots 10 to 18;
         * sIncludes is null, so no included layouts are mapped.
         */
        private val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.scan_pay_result_layout_container, 10)
            sViewsWithIds!!.put(R.id.scan_pay_result_layout_fail, 11)
            sViewsWithIds!!.put(R.id.failBtn, 12)
            sViewsWithIds!!.put(R.id.errorIcon, 13)
            sViewsWithIds!!.put(R.id.scan_pay_result_layout_succ, 14)
            sViewsWithIds!!.put(R.id.succeedTitle, 15)
            sViewsWithIds!!.put(R.id.succeedIcon, 16)
            sViewsWithIds!!.put(R.id.scan_pay_result_ll_amount, 17)
            sViewsWithIds!!.put(R.id.scan_pay_result_ll_device, 18)
        }
    }
}
