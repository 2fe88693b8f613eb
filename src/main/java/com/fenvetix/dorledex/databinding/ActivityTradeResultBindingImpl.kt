/*
 * Binds a trade result screen. Five MutableLiveData text fields of TradeResultActivityModel are
 * observed under local ids 0 to 4 and copied into text views, and a click on goMainTextView leaves
 * for MainActivity. A field change sets one bit in mDirtyFlags through onFieldChange, and
 * executeBindings then takes the flags, re-reads only the marked values and sets the matching
 * texts. The activity variable feeds no view; it is read only when the click arrives.
 */
package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.ui.amount.result.info.TradeResultActivity
import com.fenvetix.dorledex.ui.amount.result.info.TradeResultActivityModel
import com.fenvetix.dorledex.ui.main.MainActivity

class ActivityTradeResultBindingImpl : ActivityTradeResultBinding, ViewClickListener.PositionClickListener {

    /**
     * Bits: 1 shl local id (0x1 to 0x10) for the five texts, 0x20 for the model, 0x40 for the
     * activity and 0x80 for invalidateAll. It holds -1 until the constructor's invalidateAll sets
     * it to 0x80.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: LinearLayout
    /**
     * Created once in the constructor around this binding with position 1, and attached to
     * goMainTextView only on an invalidateAll pass.
     */
    val clickListener: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    /**
     * 5 is the number of observed local fields; the views come from 7 slots, and slot 0 is the
     * root LinearLayout.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 5
            , bindings[2] as TextView
            , bindings[4] as TextView
            , bindings[6] as TextView
            , bindings[5] as TextView
            , bindings[1] as TextView
            , bindings[3] as TextView
    ) {
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.run {
            setTag(null)
        }
        this.panTextView.run {
            setTag(null)
        }
        this.amountTextView.run {
            setTag(null)
        }
        this.goMainTextView.run {
            setTag(null)
        }
        this.signedTextView.run {
            setTag(null)
        }
        this.successTitleTextView.run {
            setTag(null)
        }
        this.timeTextView.run {
            setTag(null)
        }

        setRootTag(root)
        // listeners
        clickListener = ViewClickListener(this, 1)
        // Runs after the listener exists, since the first pass, driven by 0x80, attaches that
        // listener.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 matches every mask in executeBindings, including the one that only attaches the
            // listener.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Local ids 0 to 4 must match the updateLiveDataRegistration calls in executeBindings;
     * signedText is id 2 and amountText id 3, even though they are read in the other order there.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                onSuccessTitleChanged(fieldId)
            }
            1 -> {
                observable as MutableLiveData<*>?
                onTimeTextChanged(fieldId)
            }
            2 -> {
                observable as MutableLiveData<*>?
                onSignedTextChanged(fieldId)
            }
            3 -> {
                observable as MutableLiveData<*>?
                onAmountTextChanged(fieldId)
            }
            4 -> {
                observable as MutableLiveData<*>?
                onPanTextChanged(fieldId)
            }
            else -> false
        }
    }

    /**
     * Only a BR._all change marks the field; any other id returns false, and no rebind follows.
     */
    fun onSuccessTitleChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x1L
        }
        return true
    }

    fun onTimeTextChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x2L
        }
        return true
    }

    fun onSignedTextChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x4L
        }
        return true
    }

    fun onAmountTextChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x8L
        }
        return true
    }

    fun onPanTextChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags =  mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Id 10 is the model and id 2 the activity; other ids return false. The activity's bit 0x40
     * appears in no mask of executeBindings, so binding the activity changes no view.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            this.model = variable as TradeResultActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            this.activity = variable as TradeResultActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    /**
     * Flags are copied and cleared under the lock, so changes made during the pass start another
     * pass.
     */
    public override fun executeBindings() {
        var successTitle: String? = null
        var timeText: String? = null
        var amountText: String? = null
        var signedText: String? = null
        var cardNo: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        val model = this.model
        // 0xbf is every bit except the activity's.
        if ((dirtyFlags and 0xbfL) != 0L) {

            // Each mask is invalidateAll (0x80), the model (0x20) and one field bit. Example: a
            // new model sets 0x20 and hits all five masks, so every text is re-read and the
            // observers move to the new model's LiveData; with a null model each text becomes
            // null.
            if ((dirtyFlags and 0xa1L) != 0L) {
                val modelSuccessTitle = model?.successTitle
                updateLiveDataRegistration(0, modelSuccessTitle)
                val getSO = modelSuccessTitle?.value
                successTitle = getSO
            }
            if ((dirtyFlags and 0xa2L) != 0L) {
                
                val modelTimeText = model?.timeText
                updateLiveDataRegistration(1, modelTimeText)
                val getSO = modelTimeText?.value
                timeText = getSO
            }
            if ((dirtyFlags and 0xa8L) != 0L) {
                
                val modelAmountText = model?.amountText
                updateLiveDataRegistration(3, modelAmountText)
                val getSO = modelAmountText?.value
                amountText = getSO
            }
            if ((dirtyFlags and 0xa4L) != 0L) {
                
                val modelSignedText = model?.signedText
                updateLiveDataRegistration(2, modelSignedText)
                val getSO = modelSignedText?.value
                signedText = getSO
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                
                val modelPanText = model?.panText
                updateLiveDataRegistration(4, modelPanText)
                val getSO = modelPanText?.value
                cardNo = getSO
            }
        }
        // Only invalidateAll attaches the listener, so model changes leave it in place.
        if ((dirtyFlags and 0x80L) != 0L) {
            goMainTextView.setOnClickListener(this.clickListener)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(successTitleTextView, successTitle)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            TextViewBindingAdapter.setText(timeTextView, timeText)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            TextViewBindingAdapter.setText(panTextView, cardNo)
        }
        if ((dirtyFlags and 0xa8L) != 0L) {
            TextViewBindingAdapter.setText(amountTextView, amountText)
        }
        if ((dirtyFlags and 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(signedTextView, signedText)
        }
    }

    /**
     * Click callback: opens the main screen on its first tab and closes the activity.
     */
    override fun onPositionClick(position: Int, view: View) {
        // Reads the activity at click time, so a click does nothing while no activity is bound;
        // the position argument is not used.
        val activity = this.activity
        if (activity != null) {
            val itemIntent = Intent(activity, MainActivity::class.java).apply {
                putExtra("goMainFirstTab", true)
            }
            activity.startActivity(itemIntent)
            activity.finish()
        }
    }

    companion object {


        /**
         * With no includes and no id-only views, the 7 slots are filled from binding tags alone.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = null
        }
    }
}
