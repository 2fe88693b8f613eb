/*
 * Binds the login form's views to a LoginFragmentModel and a listener in both directions.
 * executeBindings pushes three LiveData values into the views: the save-login flag, the
 * submit-enabled flag and the login name. It also pushes the model's text watcher and password
 * key. Two InverseBindingListener fields write the checkbox state and the split number text back
 * into the model. Observed LiveData changes reach onFieldChange, set a bit in mDirtyFlags and are
 * applied on the next executeBindings pass. All three clickable views share this class as their
 * PositionClickListener, and onPositionClick dispatches on the id each ViewClickListener was
 * created with.
 */
package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.ui.text.SimpleTextWatcher
import app.databinding.click.ViewClickListener
import app.common.InputValidator
import app.common.TimestampHolder
import com.common.ui.component.SplitNumEditText
import com.fenvetix.lklsecuritykeyboard.SecurityEditText
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentModel
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType

/**
 * The superclass takes the views in binding slots 1 to 5; slots 0 and 6 are kept here as
 * mboundView0 and mboundView6. The value 3 matches the three LiveData registration ids 0, 1 and 2
 * used in executeBindings.
 */
class FragmentLoginBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentLoginBinding(bindingComponent, view, 3, bindings[1] as SplitNumEditText?, bindings[2] as SecurityEditText?, bindings[3] as CheckBox?, bindings[5] as TextView?, bindings[4] as TextView?), ViewClickListener.PositionClickListener {

    /**
     * mapBindings fills 7 slots, the root plus six tagged views, with no included layouts and no
     * id-only views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null))

    /**
     * Copies the checkbox state into the model's saveLoginNameEnabled. If the model or that
     * LiveData is null, the click is not stored anywhere.
     */
    val agreementAttrChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val agreementGet = this@FragmentLoginBindingImpl.rememberCheck.isChecked
            val modelSaveLoginNameEnabled = this@FragmentLoginBindingImpl.model
            if (modelSaveLoginNameEnabled != null) {
                val modelSaveLoginNameEnabledGet = modelSaveLoginNameEnabled.saveLoginNameEnabled
                if (modelSaveLoginNameEnabledGet != null) {
                    modelSaveLoginNameEnabledGet.value = agreementGet
                }
            }
        }
    }
    /**
     * Reads the joined text of numberInput and stores it in loginName. Nothing is written while
     * the model or loginName is null.
     */
    val usernameAttrChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val modelUsernameGet = AppHelpers.getSplitText(this@FragmentLoginBindingImpl.numberInput)
            val modelModel = this@FragmentLoginBindingImpl.model
            if (modelModel != null) {
                val modelModelUsernameGet = modelModel.loginName
                if (modelModelUsernameGet != null) {
                    modelModelUsernameGet.value = modelUsernameGet
                }
            }
        }
    }
    // dirty bits: 0x1 save-login flag, 0x2 button state, 0x4 login name, 0x8 model, 0x10 listener, 0x20 all
    var mDirtyFlags: Long = -1L
    val mboundView0: LinearLayout
    /**
     * Holds the watcher last attached to both inputs, so that a later model change can detach
     * exactly that one.
     */
    private var oldTextWatcher: SimpleTextWatcher? = null
    val mboundView6: TextView
    /**
     * Each callback carries the id that onPositionClick switches on: mCallback20 is id 1
     * (registerText), mCallback22 is id 2 (titleText) and mCallback21 is id 3 (mboundView6).
     */
    val mCallback20: View.OnClickListener?
    val mCallback21: View.OnClickListener?
    val mCallback22: View.OnClickListener?

    init {
        this.numberInput.setTag(null)
        this.securityInput.setTag(null)
        this.rememberCheck.setTag(null)
        this.titleText.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        this.registerText.setTag(null)
        setRootTag(view)
        mCallback20 = ViewClickListener(this, 1)
        mCallback21 = ViewClickListener(this, 3)
        mCallback22 = ViewClickListener(this, 2)
        // Replaces the initial -1 with only the 0x20 bit, which every mask below includes, so the
        // first pass runs all blocks.
        invalidateAll()
    }

    public override fun executeBindings() {
        var modelButtonEnabledValue = false
        var modelSaveLoginNameEnabledValue = false
        var modelUsernameValue: String? = null
        var modelSecurityManager: String? = null
        var modelTextChoose: SimpleTextWatcher? = null
        val dirtyFlags: Long
        // Taking and clearing the flags under the lock means that a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val modelModel = model

        // 0x2f is every bit except the listener bit, because the listener is only read at click
        // time in onPositionClick.
        if (dirtyFlags and 0x2fL != 0L) {
            if (dirtyFlags and 0x29L != 0L) {
                val modelSaveLoginNameEnabled = modelModel?.saveLoginNameEnabled
                // Registration id 0 routes this LiveData's changes to onFieldChange case 0. A null
                // model registers null here, so the old observer is dropped.
                updateLiveDataRegistration(0, modelSaveLoginNameEnabled)
                // A null LiveData or null value unboxes to false, which unchecks the box.
                modelSaveLoginNameEnabledValue = ViewDataBinding.safeUnbox(modelSaveLoginNameEnabled?.value)
            }
            // The watcher and password key are plain model properties, so only a new model (0x8)
            // or a full rebind reloads them.
            if (dirtyFlags and 0x28L != 0L && modelModel != null) {
                modelTextChoose = modelModel.textWatcher
                modelSecurityManager = modelModel.passwordKey
            }
            if (dirtyFlags and 0x2aL != 0L) {
                val modelButtonEnabled = modelModel?.submitEnabled
                updateLiveDataRegistration(1, modelButtonEnabled)
                modelButtonEnabledValue = ViewDataBinding.safeUnbox(modelButtonEnabled?.value)
            }
            if (dirtyFlags and 0x2cL != 0L) {
                val modelUsername = modelModel?.loginName
                updateLiveDataRegistration(2, modelUsername)
                if (modelUsername != null) {
                    modelUsernameValue = modelUsername.value
                }
            }
        }
        // The old watcher is removed from both inputs before the new one is added; otherwise each
        // model change would stack another watcher on the same views.
        if (dirtyFlags and 0x28L != 0L) {
            this.numberInput.editText.removeTextChangedListener(oldTextWatcher)
            this.securityInput.removeTextChangedListener(oldTextWatcher)
            oldTextWatcher = modelTextChoose
            AppHelpers.addTextChangedListener(this.numberInput, modelTextChoose)
            AppHelpers.addTextChangedListener(this.securityInput, modelTextChoose)
            this.securityInput.setSecurityManager(modelSecurityManager)
        }
        if (dirtyFlags and 0x2cL != 0L) {
            AppHelpers.setSplitText(this.numberInput, modelUsernameValue)
        }
        // Only a full rebind sets the inverse listeners and click listeners, because their targets
        // are fields of this object and never change.
        if (dirtyFlags and 0x20L != 0L) {
            AppHelpers.setSplitTextAttrChanged(this.numberInput, usernameAttrChange)
            CompoundButtonBindingAdapter.setListeners(this.rememberCheck, null, agreementAttrChange)
            this.titleText.setOnClickListener(mCallback22)
            this.mboundView6.setOnClickListener(mCallback21)
            this.registerText.setOnClickListener(mCallback20)
        }
        if (dirtyFlags and 0x29L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheck, modelSaveLoginNameEnabledValue)
        }
        if (dirtyFlags and 0x2aL != 0L) {
            // titleText acts as the submit button: it is enabled from submitEnabled, and its click
            // (id 2) runs validation.
            AppHelpers.setEnabled(this.titleText, modelButtonEnabledValue)
        }
    }

    /**
     * Reports true while any dirty bit, from any source, is still unapplied.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Id 10 sets the model and id 4 sets the listener. Any other id returns false so the caller
     * knows this binding has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            10 -> {
                model = variable as LoginFragmentModel?
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(10)
                super.requestRebind()
            }
            4 -> {
                listener = variable as LoginFragment.EmptyCallback?
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(4)
                super.requestRebind()
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * localFieldId is the registration id from executeBindings: 0 save-login flag, 1 submit flag,
     * 2 login name.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                return onChangeModelSaveLoginNameEnabled(fieldId)
            }
            1 -> {
                `object` as MutableLiveData<*>?
                return onChangeModelButtonEnabled(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                return onChangeModelUsername(fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, the change of the whole LiveData value, marks the bit and returns true; any
     * other id leaves the flags unchanged. The two handlers below follow the same rule.
     */
    fun onChangeModelButtonEnabled(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelSaveLoginNameEnabled(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelUsername(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Id 2 validates and logs in, id 3 opens the protocol screen, and id 1 opens the
     * forgot-password screen.
     */
    override fun onPositionClick(position: Int, view: View) {
        when (position) {
            2 -> {
                val modelModel = model

                if (modelModel != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val interval = currentTimeMillis - TimestampHolder.lastTimestamp
                    // a click within 300 ms of the previous one is ignored
                    val isFastClick: Boolean
                    // The stamp is updated only on an accepted click. For example, with clicks at
                    // 0, 200 and 400 ms, the click at 200 is dropped and the one at 400 (interval
                    // 400) is accepted. An interval of 0 or a negative interval also counts as
                    // accepted.
                    if (interval in 1L until 300L) {
                        isFastClick = true
                    } else {
                        TimestampHolder.lastTimestamp = currentTimeMillis
                        isFastClick = false
                    }
                    if (!isFastClick) {
                        // Null name or password becomes empty, so it fails the emptiness checks
                        // below instead of throwing.
                        val name = modelModel.loginName.value ?: ""
                        val password = modelModel.password.invoke() ?: ""
                        val result: InputValidator.ValidationResult
                        // The checks run in a fixed order and stop at the first failure: empty
                        // name, name that is not a phone number, empty password, then password
                        // length. The message shown is the one for the first failed check.
                        if (TextUtils.isEmpty(name)) {
                            result = InputValidator.ValidationResult(false, "\u8bf7\u8f93\u5165\u60a8\u7684\u7528\u6237\u540d")
                        } else if (!AppHelpers.isPhoneNumber(name)) {
                            result = InputValidator.ValidationResult(false,
                                    "\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7\u7801")
                        } else if (TextUtils.isEmpty(password)) {
                            result = InputValidator.ValidationResult(false, "\u8bf7\u8f93\u5165\u60a8\u7684\u5bc6\u7801")
                        } else {
                            val length = password.length
                            // The bounds are inclusive: a 5-character password fails, and 6 or 32
                            // characters pass.
                            if (length !in 6..32) {
                                result = InputValidator.ValidationResult(false, "\u8bf7\u8f93\u5165\u6b63\u786e\u76846~32\u4f4d\u5bc6\u7801")
                            } else {
                                result = InputValidator.ValidationResult(true, "\u6210\u529f")
                            }
                        }
                        if (result.valid) {
                            // The login runs through the model's coroutine helper; a failed check
                            // shows its message as a toast instead.
                            AppHelpers.launchInViewModel(modelModel) { modelModel.login() }
                        } else {
                            modelModel.showToast(result.message)
                        }
                    }
                }
            }
            3 -> {
                val listener = listener

                if (listener != null) {
                    // Nothing opens if the fragment is not attached and has no context.
                    val context = listener.fragment.context
                    if (context != null) {
                        ProtocalActivity.start(context, ProtocalType.SERVICE_PRIVACY)
                    }
                }
            }
            1 -> {
                val listener = listener

                if (listener != null) {
                    listener.fragment.startActivity(Intent(listener.fragment.activity, ForgotPasswordActivity::class.java))
                }
            }
        }
    }
}
