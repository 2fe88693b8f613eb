/*
 * Binds a MainFragmentModel to a header layout with two clickable amount panels and a card
 * RecyclerView. setModel and the change callbacks for four of the model's LiveData fields OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those
 * flags in one step and refreshes only the views whose bits are set. Bits 0–3 track todayLoading,
 * score, todayAmount and scoreLoading, bit 4 (0x10) the model itself, and bit 5 (0x20) a full
 * rebind. Panel clicks go through ViewClickListener with positions 1 and 2 and come back to
 * onPositionClick.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.click.ViewClickListener
import com.common.ui.recyclerview.LKLItemDecoration
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.adapter.list.MainCardAdapter
import com.fenvetix.dorledex.component.AmountLoadTextView
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel

/**
 * The 4 passed up is the number of observed local fields, matching slots 0–3 used with
 * updateLiveDataRegistration. Array slots 6 and 7 are the icon views placed there by viewIdMap.
 */
class HeaderMainCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    HeaderMainCardBinding(
        bindingComponent, root, 4,
        bindings[2] as LinearLayout,
        bindings[4] as LinearLayout,
        bindings[1] as RecyclerView,
        bindings[3] as AmountLoadTextView,
        bindings[5] as AmountLoadTextView,
        bindings[6] as View,
        bindings[7] as View,
    ), ViewClickListener.PositionClickListener {

    /**
     * mapBindings fills an 8-slot array from the root, which the private constructor then casts by
     * index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap))

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing under the lock means a flag set by another thread during this pass
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var recyclerViewItemDecoration: LKLItemDecoration? = null
        var cardAdapterGetValue: MainCardAdapter? = null
        var todayLoadingGetValue: Boolean? = null
        var scoreString: String? = null
        var todayAmountString: String? = null
        var scoreLoadingGetValue: Boolean? = null
        val model = mModel
        // 0x3f covers every bit, so an empty flag set skips all model reads.
        if (dirtyFlags and 0x3fL != 0L) {
            // The adapter and decoration depend only on the model bit or the full-rebind bit, not
            // on any LiveData bit.
            if (dirtyFlags and 0x30L != 0L) {
                if (model != null) {
                    cardAdapterGetValue = model.cardAdapter
                }
            }
            if (dirtyFlags and 0x30L != 0L) {
                if (model != null) {
                    recyclerViewItemDecoration = model.itemDecoration
                }
            }
            // Each LiveData branch also fires on 0x10 or 0x20. For example, a lone todayLoading
            // change gives flags 0x01, so this branch and the one applying it to firstAmountView
            // run and nothing else does.
            if (dirtyFlags and 0x31L != 0L) {
                val todayLoading = if (model != null) model.todayLoading else null
                // Re-registering slot 0 moves the observer to the current model's LiveData. With a
                // null model, both the registration and the value are null.
                updateLiveDataRegistration(0, todayLoading)
                todayLoadingGetValue = todayLoading?.value
            }
            if (dirtyFlags and 0x32L != 0L) {
                val score = if (model != null) model.score else null
                updateLiveDataRegistration(1, score)
                scoreString = score?.value
            }
            if (dirtyFlags and 0x34L != 0L) {
                val todayAmount = if (model != null) model.todayAmount else null
                updateLiveDataRegistration(2, todayAmount)
                todayAmountString = todayAmount?.value
            }
            if (dirtyFlags and 0x38L != 0L) {
                val scoreLoading = if (model != null) model.scoreLoading else null
                updateLiveDataRegistration(3, scoreLoading)
                scoreLoadingGetValue = scoreLoading?.value
            }
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if (dirtyFlags and 0x20L != 0L) {
            firstLayout.setOnClickListener(drawMoneyClickListener)
            secondLayout.setOnClickListener(integralClickListener)
        }
        if (dirtyFlags and 0x30L != 0L) {
            // The old decoration must be removed first, otherwise each model change would stack
            // another one on the RecyclerView.
            mBoundItemDecoration?.let { recyclerView.removeItemDecoration(it) }
            recyclerViewItemDecoration?.let { recyclerView.addItemDecoration(it) }
            mBoundItemDecoration = recyclerViewItemDecoration
        }
        if (dirtyFlags and 0x30L != 0L) {
            recyclerView.adapter = cardAdapterGetValue
        }
        if (dirtyFlags and 0x31L != 0L) {
            // firstAmountView pairs the todayLoading flag with todayAmount text, and
            // secondAmountView pairs scoreLoading with score.
            AppHelpers.setAmountLoading(firstAmountView, todayLoadingGetValue)
        }
        if (dirtyFlags and 0x34L != 0L) {
            TextViewBindingAdapter.setText(firstAmountView, todayAmountString)
        }
        if (dirtyFlags and 0x38L != 0L) {
            AppHelpers.setAmountLoading(secondAmountView, scoreLoadingGetValue)
        }
        if (dirtyFlags and 0x32L != 0L) {
            TextViewBindingAdapter.setText(secondAmountView, scoreString)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting only 0x20 still refreshes everything, because every mask tested in
            // executeBindings includes 0x20.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so 0–3 map to the four
     * LiveData fields. Any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                onModelTodayLoadingChanged(fieldId)
            }
            1 -> {
                `object` as MutableLiveData<*>?
                onModelScoreChanged(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                onModelTodayAmountChanged(fieldId)
            }
            3 -> {
                `object` as MutableLiveData<*>?
                onModelScoreLoadingChanged(fieldId)
            }
            else -> false
        }
    }

    fun onModelScoreLoadingChanged(
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0 counts as a value change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    fun onModelTodayAmountChanged(
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    fun onModelScoreChanged(
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onModelTodayLoadingChanged(
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 10 is taken as the model; any other id returns false.
        if (10 == variableId) {
            setModel(variable as MainFragmentModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 makes the next pass reload the adapter and decoration and re-register all four
     * LiveData slots.
     */
    override fun setModel(Model: MainFragmentModel?) {
        mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    // bits 0-3: model LiveData fields, bit 4: model, bit 5: full rebind
    var mDirtyFlags: Long = -0x1
    /**
     * Holds the decoration last added to recyclerView, so the next model change can remove exactly
     * that one.
     */
    private var mBoundItemDecoration: LKLItemDecoration? = null
    val mboundView0: RelativeLayout

    /**
     * Both positions call openTagUrl with the clicked view. The panels are told apart by the tags
     * set in init, not by position.
     */
    override fun onPositionClick(position: Int, view: View) {
        when (position) {
            1 -> AppHelpers.openTagUrl(view)
            2 -> AppHelpers.openTagUrl(view)
        }
    }

    

    companion object {
        @JvmField
        val viewIdMap = SparseIntArray()

        /**
         * Gives the two icon views array slots 6 and 7, which the constructor passes on as the
         * last two views.
         */
        init {viewIdMap.put(R.id.iv_icon_point, 6)
            viewIdMap.put(R.id.iv_icon_integral, 7)
        }
    }
    val drawMoneyClickListener: View.OnClickListener?
    val integralClickListener: View.OnClickListener?
    init {
        // These tags stay on the panels and travel with the clicked view into openTagUrl.
        firstLayout.tag = "DrawMoney"

        secondLayout.tag = "Integral"

        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        recyclerView.tag = null
        firstAmountView.tag = null
        secondAmountView.tag = null
        setRootTag(root)
        // Positions 1 and 2 are what onPositionClick receives for the first and second panel.
        drawMoneyClickListener = ViewClickListener(this,1)// Listeners
        integralClickListener = ViewClickListener(this,2)  // Listeners

        // This replaces the initial -0x1 flags with 0x20 and schedules the first full binding.
        invalidateAll()
    }
}
