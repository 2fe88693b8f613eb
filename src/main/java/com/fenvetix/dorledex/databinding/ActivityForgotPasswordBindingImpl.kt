/*
 * Binds the forgot-password screen's views to a ForgotPasswordActivityModel and a
 * ForgotPasswordActivity. Model LiveData changes, setVariable and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those flags under the
 * lock, re-registers and reads only the flagged LiveData, and writes the values into the countdown
 * box, the split phone field and the submit text. Typing flows back through the two inverse
 * listeners. A tap on the submit text reaches onPositionClick through mCallback1, which validates
 * the input before asking the model to verify the code.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.common.InputValidator
import app.databinding.click.ViewClickListener
import app.ui.binding.TextChangeWatcher
import app.ui.text.SimpleTextWatcher
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivityModel

/**
 * The 5 passed to the base is the count of locally observed fields, matching local ids 0-4 used by
 * updateLiveDataRegistration and onFieldChange. Each view cast takes a slot from the array that
 * mapBindings filled, so the indices must match the layout's numbering.
 */
open class ActivityForgotPasswordBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: android.view.View,
    bindings: Array<Any?>
) : com.fenvetix.dorledex.databinding.ActivityForgotPasswordBinding(
    bindingComponent,
    root,
    5,
    bindings[2] as com.common.ui.component.CountdownInputBoxNewView,
    bindings[1] as com.common.ui.component.SplitNumEditText,
    bindings[3] as android.widget.TextView,
    bindings[4] as android.widget.LinearLayout,
    bindings[6] as android.widget.TextView,
    bindings[5] as android.widget.TextView
), app.databinding.click.ViewClickListener.PositionClickListener {

    // Writes the verification code typed into the countdown box back to the model
    @JvmField
    var mboundView1VerifyCodeAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // The text is read back from the view itself. If either the model or its verityCode
            // LiveData is null, the typed value is dropped rather than stored.
            val callbackArg0: String? = this@ActivityForgotPasswordBindingImpl.countdownInputBox.getVerifyCodeText()
            val forgotPasswordModel: ForgotPasswordActivityModel? = this@ActivityForgotPasswordBindingImpl.forgotPasswordModel
            if (forgotPasswordModel != null) {
                val forgotPasswordModelVerityCode = forgotPasswordModel.verityCode
                if (forgotPasswordModelVerityCode != null) {
                    forgotPasswordModelVerityCode.setValue(callbackArg0)
                }
            }
        }
    }

    // Writes the phone number typed into the phone field back to the model
    @JvmField
    var mboundView5PhoneAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Uses the same null handling as the code listener, so with no model bound the phone
            // text exists only in the view.
            val callbackArg0: String? = AppHelpers.getSplitText(this@ActivityForgotPasswordBindingImpl.splitNumInput)
            val forgotPasswordModel: ForgotPasswordActivityModel? = this@ActivityForgotPasswordBindingImpl.forgotPasswordModel
            if (forgotPasswordModel != null) {
                val forgotPasswordModelPhone = forgotPasswordModel.phone
                if (forgotPasswordModelPhone != null) {
                    forgotPasswordModelPhone.setValue(callbackArg0)
                }
            }
        }
    }

    // Dirty bits: 0x1-0x10 model LiveData fields, 0x20 model, 0x40 activity, 0x80 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView0: LinearLayout
    /**
     * Holds the watcher currently attached to both edit fields, so the next model change can
     * detach it before attaching the new model's watcher.
     */
    private var oldTextWatcher: SimpleTextWatcher? = null

    /**
     * Routes clicks to onPositionClick with position 1. It is set on the submit text only during a
     * full rebind.
     */
    @JvmField
    val mCallback1: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    init {
        countdownInputBox.setTag(null)
        splitNumInput.setTag(null)
        messageText.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        setRootTag(root)
        mCallback1 = ViewClickListener(this, 1)
        // The property initializer runs first, so invalidateAll replaces the -1 start value with
        // only the full-rebind bit 0x80 and schedules the first pass, which wires the listeners
        // and reads every field.
        invalidateAll()
    }

    /**
     * The position argument is ignored because mCallback1 is the only click callback created here.
     * Missing LiveData values become empty strings, so an untouched form is still passed to
     * validateRegistrationInput along with btoken. On success the model starts code verification;
     * otherwise the validator's message is shown as a toast.
     */
    final override fun onPositionClick(phonePositionInAdapter: Int, phoneView: android.view.View?) {
        val forgotPasswordModel: ForgotPasswordActivityModel? = this@ActivityForgotPasswordBindingImpl.forgotPasswordModel
        if (forgotPasswordModel != null) {
            val phone: String = forgotPasswordModel.phone.value ?: ""
            val verityCode: String = forgotPasswordModel.verityCode.value ?: ""
            val check = InputValidator.validateRegistrationInput(phone, verityCode, forgotPasswordModel.btoken)
            if (check.valid) {
                forgotPasswordModel.startVerityCode()
            } else {
                forgotPasswordModel.showToast(check.message)
            }
        }
    }

    /**
     * A LiveData observer reports fieldId 0, so any change to verityCodeSent sets bit 0x4 and
     * returns true, which makes the base request a rebind. Other ids are ignored.
     */
    fun onChangeForgotPasswordModelVerityCodeSent(fieldId: Int): Boolean {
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

    /**
     * Uses the same pattern for canSubmit, with bit 0x8.
     */
    fun onChangeForgotPasswordModelCanSubmit(fieldId: Int): Boolean {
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

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val forgotPasswordModel = this@ActivityForgotPasswordBindingImpl.forgotPasswordModel
        val forgotPasswordActivity = this@ActivityForgotPasswordBindingImpl.forgotPasswordActivity
        var liveDataPhoneValidGetValue: Boolean = false
        var liveDataPhoneGetValue: String? = null
        var stringTextWatcherWatcher: SimpleTextWatcher? = null
        var liveDataVerityCodeGetValue: String? = null
        var forgotPasswordActivityModelCanSubmitGetValue: Boolean = false
        var forgotPasswordActivityModelVerityCodeSentGetValue: Boolean = false
        var forgotPasswordActivityClickListener: View.OnClickListener? = null

        // 0xbf is every bit except the activity bit 0x40, because none of the model reads depend
        // on the activity. Each inner mask is the field's own bit plus 0x20 and 0x80. For example,
        // if only phone changes, the flags are 0x2: 0x2 and 0xa2 passes, while 0x2 and 0xa1 is 0,
        // so phoneValid is not touched. Swapping the model sets 0x20 and refreshes all five
        // fields.
        if ((dirtyFlags and 0xbfL) != 0L) {
            if ((dirtyFlags and 0xa1L) != 0L) {
                val forgotPasswordModelPhoneValid = forgotPasswordModel?.phoneValid
                // Re-registering under local id 0 moves the observer to the current model's
                // LiveData, or drops it when the model is null. safeUnbox turns a null value into
                // false.
                updateLiveDataRegistration(0, forgotPasswordModelPhoneValid)
                liveDataPhoneValidGetValue = ViewDataBinding.safeUnbox(forgotPasswordModelPhoneValid?.value)
            }
            if ((dirtyFlags and 0xa2L) != 0L) {
                val forgotPasswordModelPhone = forgotPasswordModel?.phone
                updateLiveDataRegistration(1, forgotPasswordModelPhone)
                liveDataPhoneGetValue = forgotPasswordModelPhone?.value
            }
            if ((dirtyFlags and 0xa4L) != 0L) {
                val forgotPasswordModelVerityCodeSent = forgotPasswordModel?.verityCodeSent
                updateLiveDataRegistration(2, forgotPasswordModelVerityCodeSent)
                forgotPasswordActivityModelVerityCodeSentGetValue = ViewDataBinding.safeUnbox(forgotPasswordModelVerityCodeSent?.value)
            }
            if ((dirtyFlags and 0xa8L) != 0L) {
                val forgotPasswordModelCanSubmit = forgotPasswordModel?.canSubmit
                updateLiveDataRegistration(3, forgotPasswordModelCanSubmit)
                forgotPasswordActivityModelCanSubmitGetValue = ViewDataBinding.safeUnbox(forgotPasswordModelCanSubmit?.value)
            }
            // The watcher is a plain property rather than LiveData, so it is picked up only when
            // the model itself changes or on a full rebind.
            if ((dirtyFlags and 0xa0L) != 0L && forgotPasswordModel != null) {
                stringTextWatcherWatcher = forgotPasswordModel.watcher
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                val forgotPasswordModelVerityCode = forgotPasswordModel?.verityCode
                updateLiveDataRegistration(4, forgotPasswordModelVerityCode)
                liveDataVerityCodeGetValue = forgotPasswordModelVerityCode?.value
            }
        }
        // 0xc0 is the activity bit 0x40 plus the full-rebind bit 0x80.
        val activityDirtyFlags = 0xc0L and dirtyFlags
        if (activityDirtyFlags != 0L && forgotPasswordActivity != null) {
            forgotPasswordActivityClickListener = forgotPasswordActivity.clickListener
        }
        if ((dirtyFlags and 0xa0L) != 0L) {
            // The previous watcher is removed from both fields before the new one is added, so
            // neither field keeps running an old model's watcher after a swap. oldTextWatcher is
            // updated in between so the next pass knows what to detach.
            this.countdownInputBox.getVerifycodeEdit().removeTextChangedListener(oldTextWatcher)
            this.splitNumInput.editText.removeTextChangedListener(oldTextWatcher)
            this.countdownInputBox.getVerifycodeEdit().addTextChangedListener(stringTextWatcherWatcher)
            oldTextWatcher = stringTextWatcherWatcher
            AppHelpers.addTextChangedListener(this.splitNumInput, stringTextWatcherWatcher)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            // The countdown box text follows verityCode. Mask 0xb0 is that field's bit 0x10 plus
            // the model and full-rebind bits.
            AppHelpers.setCountdownText(this.countdownInputBox, liveDataVerityCodeGetValue)
        }
        // The inverse listeners and the submit click are wired only on a full rebind. setVariable
        // never sets 0x80, so swapping the model keeps them, and they read this@ActivityForgotPasswordBindingImpl.forgotPasswordModel
        // when each event fires.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.countdownInputBox.getVerifycodeEdit().addTextChangedListener(TextChangeWatcher(mboundView1VerifyCodeAttrChanged))
            AppHelpers.setSplitTextAttrChanged(this.splitNumInput, mboundView5PhoneAttrChanged)
            this.messageText.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            // The send-code button is enabled from phoneValid, which is false when unset.
            this.countdownInputBox.setVerifyCodeButtonEnable(liveDataPhoneValidGetValue)
        }
        if ((dirtyFlags and 0xa4L) != 0L) {
            // The countdown starts from verityCodeSent; safeUnbox has already turned a missing
            // value into false.
            AppHelpers.setCountdownStart(this.countdownInputBox, forgotPasswordActivityModelVerityCodeSentGetValue)
        }
        if (activityDirtyFlags != 0L) {
            // With no activity bound, the listener is null and the button's click handler is
            // cleared.
            this.countdownInputBox.getVerifyCodeButton().setOnClickListener(forgotPasswordActivityClickListener)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            AppHelpers.setSplitText(this.splitNumInput, liveDataPhoneGetValue)
        }
        if ((dirtyFlags and 0xa8L) != 0L) {
            // messageText, which also carries the submit click, is enabled only while canSubmit is
            // true.
            AppHelpers.setEnabled(this.messageText, forgotPasswordActivityModelCanSubmitGetValue)
        }
    }

    fun onChangeForgotPasswordModelPhoneValid(fieldId: Int): Boolean {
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

    fun onChangeForgotPasswordModelPhone(fieldId: Int): Boolean {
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
     * Any set bit, including the initial full-rebind bit, means executeBindings still has work to
     * do.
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
     * Uses the same pattern for verityCode, with bit 0x10, which also refreshes the countdown box
     * text.
     */
    fun onChangeForgotPasswordModelVerityCode(fieldId: Int): Boolean {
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
     * Assigns rather than ORs, dropping pending field bits, because 0x80 alone passes every mask
     * in executeBindings.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Dispatches on the local id given to updateLiveDataRegistration. Unknown ids return false, so
     * no rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeForgotPasswordModelPhoneValid(fieldId)
            }
            1 -> {
                return onChangeForgotPasswordModelPhone(fieldId)
            }
            2 -> {
                return onChangeForgotPasswordModelVerityCodeSent(fieldId)
            }
            3 -> {
                return onChangeForgotPasswordModelCanSubmit(fieldId)
            }
            4 -> {
                return onChangeForgotPasswordModelVerityCode(fieldId)
            }
        }
        return false
    }

    /**
     * Id 10 takes the model and id 2 the activity. Each sets its own bit, notifies listeners of
     * that property and requests a rebind. Any other id returns false without changing anything,
     * and a value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (10 == variableId) {
                this.forgotPasswordModel = variable as ForgotPasswordActivityModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(10)
                super.requestRebind()
            }
            else if (2 == variableId) {
                this.forgotPasswordActivity = variable as ForgotPasswordActivity?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                notifyPropertyChanged(2)
                super.requestRebind()
            }
            else {
                variableSet = false
            }
            return variableSet
    }

    public companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            // Maps view ids that have no bound expressions to their slots in the bindings array,
            // so mapBindings fills slots 4, 5 and 6, which the constructor casts.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.verificationLayout, 4)
            viewsWithIds.put(R.id.tvRegisterTips, 5)
            viewsWithIds.put(R.id.reRegistrationProtocol, 6)
            sViewsWithIds = viewsWithIds
        }
    }
}
