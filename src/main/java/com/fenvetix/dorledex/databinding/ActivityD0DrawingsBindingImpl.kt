/*
 * Binds the D0 drawings screen's views to a D0DrawingsActivityModel and sends three click targets
 * back to a D0DrawingsActivity. Each of the model's twelve LiveData fields owns one bit of
 * mDirtyFlags (0x1 through 0x800). The model variable owns 0x1000, the activity owns 0x2000 and a
 * full invalidation owns 0x4000. Change callbacks and setVariable only set bits; executeBindings
 * later takes and clears them under the same lock and pushes only the matching values into views.
 * The agreement checkbox is two-way: executeBindings writes isLoading into it, and
 * checkedChangeListener writes its state back into isLoading.
 */
package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.click.ViewClickListener
import app.common.dialog.DialogHelper
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivity
import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivityModel
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType

/**
 * The literal 12 given to the base class is the count of observed local fields, matching ids 0–11
 * used by updateLiveDataRegistration and onFieldChange. Each bindings[i] slot is cast to the view
 * type the base constructor expects, so a layout that puts other views at these indices fails here
 * with ClassCastException.
 */
class ActivityD0DrawingsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityD0DrawingsBinding(
    bindingComponent, root, 12,
    bindings[8] as CheckBox,
    bindings[6] as TextView,
    bindings[5] as TextView,
    bindings[2] as TextView,
    bindings[4] as EditText,
    bindings[11] as LinearLayout,
    bindings[1] as TextView,
    bindings[10] as TextView,
    bindings[3] as TextView,
    bindings[9] as TextView,
    bindings[7] as TextView,
    bindings[12] as TextView,
    bindings[0] as RelativeLayout
), ViewClickListener.PositionClickListener {

    /**
     * mapBindings fills an array of 13 slots, one per bound view. Views found through their
     * binding tags take their tag index, and the two ids listed in viewIndexMap take slots 11 and
     * 12.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexMap)
    )

    companion object {
        // Maps view ids to fixed binding slots for views that are located by id rather than by
        // binding tag.
        val viewIndexMap = SparseIntArray().apply {
            put(R.id.tv_open, 11)
            put(R.id.ll_tip, 12)
        }
    }

    /**
     * Inverse half of the checkbox binding: when the user toggles cbAgreement, its checked state
     * is written into the model's isLoading LiveData. Nothing is written while no model is set or
     * isLoading is null.
     */
    val checkedChangeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val boolInverse = cbAgreement.isChecked
            mViewModel?.let {
                val liveData = it.isLoading
                liveData?.value = boolInverse
            }
        }
    }

    /**
     * Pending-change bits, read and cleared in executeBindings and set elsewhere, always under
     * synchronized(this). It starts with every bit set, and init's invalidateAll narrows it to
     * 0x4000 before the first bind.
     */
    var mDirtyFlags = -1L

    // Listeners
    val authClickListener: View.OnClickListener
    val startClickListener: View.OnClickListener
    val protocolClickListener: View.OnClickListener

    init {
        cbAgreement.setTag(null)
        tvAccountNo.setTag(null)
        tvBankName.setTag(null)
        tvAddress.setTag(null)
        etUserCertNo.setTag(null)
        tvBusinessName.setTag(null)
        tvOpenD0.setTag(null)
        tvAccountName.setTag(null)
        tvProtocol.setTag(null)
        tvFaceAuthStatus.setTag(null)
        rlRoot.setTag(null)
        setRootTag(root)
        // The numbers are the ids onPositionClick switches on: 3 for tvOpenD0, 1 for
        // tvFaceAuthStatus, 2 for tvProtocol.
        authClickListener = ViewClickListener(this, 3)
        startClickListener = ViewClickListener(this, 1)
        protocolClickListener = ViewClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Dispatches a click by the id its ViewClickListener was built with. Every branch does nothing
     * while mActivity is null, because the activity is looked up at click time.
     */
    override fun onPositionClick(id: Int, view: View) {
        when (id) {
            3 -> {
                mActivity?.let { it ->
                    if (!it.viewModel.isFaceAuthSuccess) {
                        // Face authentication is checked first, so a user who has not passed it
                        // gets this dialog even with the agreement unticked.
                        // GoOpenD0DialogCallback handles the two buttons.
                        DialogHelper.show(
                            context = it,
                            message = "通过人脸识别认证才能开通提款业务",
                            buttons = arrayOf("稍后再说", "去认证"),
                            block = D0DrawingsActivity.GoOpenD0DialogCallback(it)
                        )
                        return
                    }
                    // Only an explicit false stops here. A null isLoading value is not equal to
                    // false, so it goes on to the confirm dialog. isLoading is the LiveData the
                    // agreement checkbox writes into.
                    if (it.viewModel.isLoading.value == false) {
                        ToastUtil.show("请勾选同意《自然日提前划款服务协议》");
                        return
                    }
                    // Reached only when face auth succeeded and isLoading is not false. What
                    // happens on confirm is left to GoOpenD0ConfirmCallback.
                    DialogHelper.show(
                        context = it,
                        message = "是否确认商户信息，并申请提款",
                        buttons = arrayOf("确认"),
                        block = D0DrawingsActivity.GoOpenD0ConfirmCallback(it)
                    )
                }
            }
            2 -> {
                mActivity?.let {
                    // ProtocalActivity learns which agreement to show through the "protocalKey"
                    // extra.
                    val intent = Intent(it, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", ProtocalType.D0_SERVICE)
                    it.startActivity(intent)
                }
            }
            1 -> {
                mActivity?.let {
                    it.faceAuthBusiness.start()
                }
            }
        }
    }

    /**
     * Runs on the binding's rebind pass. It snapshots the dirty bits, reads and re-registers every
     * affected LiveData, and only then writes the views. Each field mask is the field's own bit
     * plus 0x1000 and 0x4000, so a new model or a full invalidation refreshes every view. For
     * example, a bankName change sets 0x4, and 0x4 & 0x5004 selects only the bankName read and the
     * tvBankName write.
     */
    public override fun executeBindings() {
        // Defaults used when the model or a LiveData is null, so those views then get false, 0 or
        // null text.
        var dataCheckboxCheckedToBoolean: Boolean = false
        var dataShowFaceAuthEntryToBoolean: Boolean = false
        var dataBankNameGet: String? = null
        var dataAccountNameGet: String? = null
        var dataAccountNoGet: String? = null
        var dataBusinessNameGet: String? = null
        var dataUserCertNoGet: String? = null
        var dataFaceAuthStatusColorToInt: Int = 0
        var dataShowFaceAuthArrowToBoolean: Boolean = false
        var dataIsUserCertNoEmptyToBoolean: Boolean = false
        var dataAddressGet: String? = null
        var dataFaceAuthStatusTextGet: String? = null


        val dirtyFlags: Long
        // Swapping the flags to 0 under the lock means a change that arrives while views are being
        // written sets a fresh bit and leads to another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val model = mViewModel
        // 0x5fff covers all twelve field bits plus the model and invalidate bits. 0x2000 (activity
        // set) is outside it, so setting only the activity reads nothing here.
        if ((dirtyFlags and 0x5fffL) != 0L) {
            if ((dirtyFlags and 0x5001L) != 0L) {
                val data = model?.isLoading
                // Registers this LiveData under local id 0, so its later changes reach
                // onFieldChange as id 0. With a null model this passes null and drops any earlier
                // observation.
                updateLiveDataRegistration(0, data)
                // safeUnbox turns a null value into false (or 0 for the Int field), so an unset
                // LiveData yields an unchecked box instead of an exception.
                dataCheckboxCheckedToBoolean = safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x5002L) != 0L) {
                val data = model?.showFaceAuthEntry
                updateLiveDataRegistration(1, data)
                dataShowFaceAuthEntryToBoolean = safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x5004L) != 0L) {
                val data = model?.bankName
                updateLiveDataRegistration(2, data)
                dataBankNameGet = data?.value
            }
            if ((dirtyFlags and 0x5008L) != 0L) {
                val data = model?.accountName
                updateLiveDataRegistration(3, data)
                dataAccountNameGet = data?.value
            }
            if ((dirtyFlags and 0x5010L) != 0L) {
                val data = model?.accountNo
                updateLiveDataRegistration(4, data)
                dataAccountNoGet = data?.value
            }
            if ((dirtyFlags and 0x5020L) != 0L) {
                val data = model?.businessName
                updateLiveDataRegistration(5, data)
                dataBusinessNameGet = data?.value
            }
            if ((dirtyFlags and 0x5040L) != 0L) {
                val data = model?.userCertNo
                updateLiveDataRegistration(6, data)
                dataUserCertNoGet = data?.value
            }
            if ((dirtyFlags and 0x5080L) != 0L) {
                val data = model?.faceAuthStatusColor
                updateLiveDataRegistration(7, data)
                dataFaceAuthStatusColorToInt = safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x5100L) != 0L) {
                val data = model?.showFaceAuthArrow
                updateLiveDataRegistration(8, data)
                dataShowFaceAuthArrowToBoolean = safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x5200L) != 0L) {
                val data = model?.isUserCertNoEmpty
                updateLiveDataRegistration(9, data)
                dataIsUserCertNoEmptyToBoolean = safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x5400L) != 0L) {
                val data = model?.address
                updateLiveDataRegistration(10, data)
                dataAddressGet = data?.value
            }
            if ((dirtyFlags and 0x5800L) != 0L) {
                val data = model?.faceAuthStatusText
                updateLiveDataRegistration(11, data)
                dataFaceAuthStatusTextGet = data?.value
            }
        }
        // View writes start here, after all reads, so every view is set from the same snapshot.
        if ((dirtyFlags and 0x5001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(cbAgreement, dataCheckboxCheckedToBoolean)
        }
        // Listeners are attached only when the invalidate bit is set, which init requests, so they
        // are not re-attached when the model or activity changes.
        if ((dirtyFlags and 0x4000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(cbAgreement, null, checkedChangeListener)
            tvOpenD0.setOnClickListener(authClickListener)
            tvProtocol.setOnClickListener(protocolClickListener)
            tvFaceAuthStatus.setOnClickListener(startClickListener)
        }
        if ((dirtyFlags and 0x5010L) != 0L) {
            TextViewBindingAdapter.setText(tvAccountNo, dataAccountNoGet)
        }
        if ((dirtyFlags and 0x5004L) != 0L) {
            TextViewBindingAdapter.setText(tvBankName, dataBankNameGet)
        }
        if ((dirtyFlags and 0x5400L) != 0L) {
            TextViewBindingAdapter.setText(tvAddress, dataAddressGet)
        }
        if ((dirtyFlags and 0x5040L) != 0L) {
            // This must run before the 0x5200 block below, which re-sets etUserCertNo with
            // whatever text the field holds at that moment.
            TextViewBindingAdapter.setText(etUserCertNo, dataUserCertNoGet)
        }
        if ((dirtyFlags and 0x5200L) != 0L) {
            // When isUserCertNoEmpty is true, the field's current text is set again with an
            // EDITABLE buffer, and the field is enabled and focusable. When it is false, the field
            // gets a NORMAL buffer and is disabled and unfocusable. If both 0x40 and 0x200 are
            // dirty, the text set just above is the text kept.
            etUserCertNo.apply {
                // 修改编辑状态
                setText(text.toString(), if (dataIsUserCertNoEmptyToBoolean) TextView.BufferType.EDITABLE else TextView.BufferType.NORMAL)
                isEnabled = dataIsUserCertNoEmptyToBoolean
                setFocusableInTouchMode(dataIsUserCertNoEmptyToBoolean)
                setFocusable(dataIsUserCertNoEmptyToBoolean)
            }
        }
        if ((dirtyFlags and 0x5020L) != 0L) {
            TextViewBindingAdapter.setText(tvBusinessName, dataBusinessNameGet)
        }
        if ((dirtyFlags and 0x5008L) != 0L) {
            TextViewBindingAdapter.setText(tvAccountName, dataAccountNameGet)
        }
        if ((dirtyFlags and 0x5800L) != 0L) {
            TextViewBindingAdapter.setText(tvFaceAuthStatus, dataFaceAuthStatusTextGet)
        }
        if ((dirtyFlags and 0x5100L) != 0L) {
            // The enabled state follows showFaceAuthArrow, while clickability follows
            // showFaceAuthEntry in the 0x5002 block below; these are two separate LiveData.
            tvFaceAuthStatus.setEnabled(dataShowFaceAuthArrowToBoolean)
        }
        if ((dirtyFlags and 0x5080L) != 0L) {
            // faceAuthStatusColor is treated as a color resource id and resolved through the
            // view's resources.
            tvFaceAuthStatus.setTextColor((tvFaceAuthStatus.getContext().getResources().getColor(dataFaceAuthStatusColorToInt)))
        }
        if ((dirtyFlags and 0x5002L) != 0L) {
            tvFaceAuthStatus.isClickable = dataShowFaceAuthEntryToBoolean
        }
    }

    /**
     * True while any bit is pending, including the 0x4000 set at construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x4000 rather than ORing. Every mask in executeBindings includes
     * that bit, so the next pass re-reads all fields and attaches the listeners.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x4000L
        }
        requestRebind()
    }

    /**
     * Variable id 10 sets the model and id 2 sets the activity; any other id returns false. The
     * casts throw ClassCastException on a value of the wrong type. A new model sets 0x1000, which
     * makes every field be re-read and re-registered against it. The activity sets 0x2000, which
     * no mask in executeBindings tests.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            mViewModel = variable as D0DrawingsActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            mActivity = variable as D0DrawingsActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the id given to
     * updateLiveDataRegistration. Returning true makes the base class schedule a rebind, while an
     * unknown id returns false and leaves the flags untouched.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            2 -> return onLiveData2Changed(fieldId)
            0 -> return onLiveData0Changed(fieldId)
            3 -> return onLiveData3Changed(fieldId)
            1 -> return onLiveData1Changed(fieldId)
            4 -> return onLiveData4Changed(fieldId)
            5 -> return onLiveData5Changed(fieldId)
            6 -> return onLiveData6Changed(fieldId)
            7 -> return onLiveData7Changed(fieldId)
            8 -> return onLiveData8Changed(fieldId)
            9 -> return onLiveData9Changed(fieldId)
            10 -> return onLiveData10Changed(fieldId)
            11 -> return onLiveData11Changed(fieldId)
        }
        return false
    }

    /**
     * Field 11 is faceAuthStatusText, and 0x800 is bit 11. The handlers below follow the same
     * pattern, with field n setting 1 shl n. Only the BR._all notification marks anything; any
     * other fieldId returns false.
     */
    fun onLiveData11Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData10Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData9Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData8Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData7Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData6Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData5Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData4Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData3Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData2Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onLiveData1Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Field 0 is isLoading. Its bit 0x1 gates both the read of the value and the setChecked write
     * to cbAgreement.
     */
    fun onLiveData0Changed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
}
