/*
 * Binds a registration screen to a RegisterFragmentModel. Five LiveData fields (phone validity,
 * phone, code-sendable, submit-enabled and verify code) are watched through local field slots 0 to
 * 4. A change in one of them sets its dirty bit, and executeBindings then refreshes only the views
 * that depend on that bit. Two inverse listeners write what the user types in the phone and code
 * inputs back into the model. ViewClickListener routes the send-code and register clicks through
 * onPositionClick to the model.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.databinding.click.ViewClickListener
import app.ui.binding.TextChangeWatcher
import app.ui.text.SimpleTextWatcher
import com.common.ui.component.CountdownInputBoxNewView
import com.common.ui.component.SplitNumEditText
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragment
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragmentModel

/**
 * The 5 passed to the superclass is the number of observed local fields, one for each LiveData
 * slot used with updateLiveDataRegistration. The submit text view, countdown box and phone input
 * come from slots 3, 2 and 1 of the mapped views array.
 */
class FragmentRegisterBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
    FragmentRegisterBinding(component, view, 5, bindings[3] as TextView?, bindings[2] as CountdownInputBoxNewView?, bindings[1] as SplitNumEditText?),
    ViewClickListener.PositionClickListener {
    /**
     * Bits 0 to 4 mark changes in the LiveData slots, bit 6 marks a new model and bit 7 requests
     * the one-time setup. Bit 5 is never set in this class. The initial -1 is replaced by
     * invalidateAll in init.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: LinearLayout

    val registerClickListener: View.OnClickListener
    val sendCodeClickListener: View.OnClickListener
    /**
     * Holds the watcher added in the last model pass so that the next pass can remove it before
     * adding a new one, which stops watchers from piling up across model swaps.
     */
    private var oldTextWatcher: SimpleTextWatcher? = null

    /**
     * Maps the inflated hierarchy into a 4-slot array, with index 0 as the root and 1 to 3 as the
     * views passed to the superclass.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        // Clears the binding tags now that the views have been located, so later lookups don't
        // mistake these views for unbound ones.
        this.textView.tag = null
        this.countdownInputBox.tag = null
        this.splitNumEditText.tag = null
        // initial rootLayout
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.tag = null
        // initialize
        this.setRootTag(view)

        // The position numbers are the ones onPositionClick switches on: 2 registers and 1 sends
        // the code.
        this.registerClickListener = ViewClickListener(this, 2)
        this.sendCodeClickListener = ViewClickListener(this, 1)

        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns bit 7 instead of OR-ing it in, which drops any pending bits. Every mask in
            // executeBindings includes 0x80, so one pass after this refreshes everything.
            dirtyFlags = 1L shl 7
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Maps each local field slot to its dirty bit. A true result tells the framework to schedule a
     * rebind, and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_0 -> return setDirtyBit0(fieldId)
            LOCAL_FIELD_1 -> return setDirtyBit1(fieldId)
            LOCAL_FIELD_2 -> return setDirtyBit2(fieldId)
            LOCAL_FIELD_3 -> return setDirtyBit3(fieldId)
            LOCAL_FIELD_4 -> return setDirtyBit4(fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Returns true for ids 10 and 6, even though id 6 is not stored, and false for any
            // other id.
            10 -> setModel(variable as RegisterFragmentModel?)
            // the fragment variable is accepted but not stored
            6 -> variable as RegisterFragment?
            else -> variableSet = false
        }
        return variableSet
    }

    fun setModel(variable: RegisterFragmentModel?) {
        this.model = variable
        // Bit 6 (0x40) is part of every per-field mask, so a new model rereads all five LiveData
        // fields and swaps the text watcher. The one-time setup under bit 7 is not repeated.
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 6)
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    fun setDirtyBit0(fieldId: Int): Boolean {
        // Only fieldId 0, which means the whole observable changed, sets the bit. Any other
        // property id is ignored and returns false.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }
    fun setDirtyBit1(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 1)
        }
        return true
    }
    fun setDirtyBit2(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 2)
        }
        return true
    }
    fun setDirtyBit3(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 3)
        }
        return true
    }
    fun setDirtyBit4(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 4)
        }
        return true
    }

    override fun executeBindings() {
        var phoneValid = false
        var phone : String? = null
        var codeSendable = false
        var textWatcher : SimpleTextWatcher? = null
        var submitEnabled = false
        var verifyCode : String? = null
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var model = this.model

        // read data from model observables
        if ((dirtyFlags and 0xdfL) != 0L) {
            // Each mask combines one field bit with 0xc0 (model or full invalidate). For example,
            // when only phone changes, the flags are 0x02: the 0xc2 test passes and the others
            // fail, so only the phone is reread and only setSplitText runs below.
            if ((dirtyFlags and 0xc1L) != 0L) {
                // read model.phoneValid
                val modelPhoneValid = if (model != null) model.phoneValid else null
                updateLiveDataRegistration(0, modelPhoneValid)
                // safeUnbox turns a null model, null LiveData or null value into false, so the
                // button stays disabled until the model says otherwise.
                phoneValid = ViewDataBinding.safeUnbox(if (modelPhoneValid != null) modelPhoneValid.getValue() else null)
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                // read model.phone
                val modelPhone = if (model != null) model.phone else null
                updateLiveDataRegistration(1, modelPhone)
                phone = if (modelPhone != null) modelPhone.getValue() else null
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                // read model.codeSendable
                val modelCodeSendable = if (model != null) model.codeSendable else null
                updateLiveDataRegistration(2, modelCodeSendable)
                codeSendable = ViewDataBinding.safeUnbox(if (modelCodeSendable != null) modelCodeSendable.getValue() else null)
            }
            // The watcher is read directly rather than registered as LiveData, so it is picked up
            // only when the model is set or everything is invalidated.
            if ((dirtyFlags and 0xc0L) != 0L && model != null) {
                textWatcher = model.watcher
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                // read model.submitEnabled
                val modelSubmitEnabled = if (model != null) model.submitEnabled else null
                updateLiveDataRegistration(3, modelSubmitEnabled)
                submitEnabled = ViewDataBinding.safeUnbox(if (modelSubmitEnabled != null) modelSubmitEnabled.getValue() else null)
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                // read model.verifyCode
                val modelVerifyCode = if (model != null) model.verifyCode else null
                updateLiveDataRegistration(4, modelVerifyCode)
                verifyCode = if (modelVerifyCode != null) modelVerifyCode.getValue() else null
            }
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            AppHelpers.setEnabled(this.textView, submitEnabled)
        }
        // Runs only on a full invalidate. It attaches the click handlers and the inverse listeners
        // that carry the code and phone input back to the model.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.textView.setOnClickListener(registerClickListener)
            this.countdownInputBox.getVerifycodeEdit().addTextChangedListener(TextChangeWatcher(verifyCodeListener))
            this.countdownInputBox.getVerifyCodeButton().setOnClickListener(sendCodeClickListener)
            AppHelpers.setSplitTextAttrChanged(this.splitNumEditText, phoneListener)
        }
        // The previous watcher is removed from both inputs before the current one is added. When
        // the model is null, textWatcher stays null and that null is what gets added and recorded.
        if ((dirtyFlags and 0xc0L) != 0L) {
            this.countdownInputBox.getVerifycodeEdit().removeTextChangedListener(oldTextWatcher)
            this.splitNumEditText.editText.removeTextChangedListener(oldTextWatcher)
            this.countdownInputBox.getVerifycodeEdit().addTextChangedListener(textWatcher)
            oldTextWatcher = textWatcher
            AppHelpers.addTextChangedListener(this.splitNumEditText, textWatcher)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            AppHelpers.setCountdownText(this.countdownInputBox, verifyCode)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            this.countdownInputBox.setVerifyCodeButtonEnable(phoneValid)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            AppHelpers.setCountdownStart(this.countdownInputBox, codeSendable)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            AppHelpers.setSplitText(this.splitNumEditText, phone)
        }
    }
    /**
     * Copies the code text from the countdown box into model.verifyCode. It does nothing when
     * there is no model or the field is null.
     */
    val verifyCodeListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of model.verifyCode
            val countdownInputBoxVerifyCodeTextInt = countdownInputBox.getVerifyCodeText()
            // localize variables for thread safety
            val model = this@FragmentRegisterBindingImpl.model

            if (model != null) {
                val verifyCodeMutableInt = model.verifyCode
                if (verifyCodeMutableInt != null) {
                    verifyCodeMutableInt.setValue(countdownInputBoxVerifyCodeTextInt)
                }
            }
        }
    }
    /**
     * Copies the split phone input into model.phone when the view reports a text change, with the
     * same null checks as the code listener.
     */
    val phoneListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of model.phone
            val phoneTextInt = AppHelpers.getSplitText(splitNumEditText)
            // localize variables for thread safety
            val model = this@FragmentRegisterBindingImpl.model

            if (model != null) {
                val phoneMutableInt = model.phone
                if (phoneMutableInt != null) {
                    val modelPhone = phoneTextInt

                    phoneMutableInt.setValue(modelPhone)
                }
            }
        }
    }

    /**
     * Position 1 starts sending the code and position 2 starts registration. A null model makes
     * either click a no-op.
     */
    override fun onPositionClick(position: Int, view: View?) {
        when (position) {
            1 -> {
                val model = this.model
                if (model != null) {
                    model.startSendCode()
                }
            }
            2 -> {
                val model = this.model
                if (model != null) {
                    model.startRegister()
                }
            }
            else -> return Unit
        }
    }

    companion object {
        /**
         * Slot numbers match the first argument of updateLiveDataRegistration and choose the dirty
         * bit in onFieldChange.
         */
        private val LOCAL_FIELD_0 = 0
        private val LOCAL_FIELD_1 = 1
        private val LOCAL_FIELD_2 = 2
        private val LOCAL_FIELD_3 = 3
        private val LOCAL_FIELD_4 = 4

    }

}
