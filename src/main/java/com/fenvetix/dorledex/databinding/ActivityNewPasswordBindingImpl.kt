/*
 * Binds the change-password screen: three SecurityEditText inputs receive security tags from a
 * NewPasswordActivityModel. The submit button validates the old, new and confirmation passwords
 * before asking the model to update the login password. setVariable(10) stores the model and sets
 * bit 0x1, while invalidateAll sets bit 0x4, which is the only bit that attaches the submit
 * listener. The NewPasswordActivity accepted as variable 2 sets no bit and is never read.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.click.ViewClickListener
import app.common.InputValidator.ValidationResult
import app.common.TimestampHolder
import com.fenvetix.lklbase.utils.PasswordUtil
import com.fenvetix.lklsecuritykeyboard.SecurityEditText
import com.fenvetix.dorledex.ui.login.activity.newPassword.NewPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.newPassword.NewPasswordActivityModel
import com.fenvetix.dorledex.R

open class ActivityNewPasswordBindingImpl : ActivityNewPasswordBinding, ViewClickListener.PositionClickListener {

// views
    @NonNull
    val rootLayout: RelativeLayout

    /**
     * Seven slots; sViewsWithIds places the bottom layout at 5 and the title at 6 by id, and those
     * two are the only views whose tags are not cleared below.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
        , bindings[4] as Button, bindings[5] as LinearLayout, (bindings[2] as SecurityEditText), (bindings[3]
 as SecurityEditText) , (bindings[1] as SecurityEditText), (bindings[6] as TextView)
) {
        this.submitButton.setTag(null)
        this.rootLayout = bindings[0] as RelativeLayout
        this.rootLayout.setTag(null)
        this.firstPasswordInput.setTag(null)
        this.secondPasswordInput.setTag(null)
        this.thirdPasswordInput.setTag(null)

        setRootTag(root)
        // listeners
        mCallback12 = ViewClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (10 == variableId) {
            this.newPasswordModel = variable as NewPasswordActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        }
        else if (2 == variableId) {
            // the activity is accepted but not bound in this layout
            variable as NewPasswordActivity?
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layout_bottom, 5)
            sViewsWithIds.put(R.id.tv_title, 6)
        }
    }
    var mDirtyFlags = -0x1L

    // Listener Stub Implementations
    final override fun onPositionClick(sourceId: Int, view: View?) {
        // newPasswordModel
        val newPasswordModel = this.newPasswordModel
        // newPasswordModel != null
        val newPasswordModelJavaLangObjectNull = newPasswordModel != null
        if (newPasswordModelJavaLangObjectNull) {

            run commit@{
                // ignore repeated clicks within 300 ms of the last accepted one
                val now = System.currentTimeMillis()
                // Example: with the last accepted click at 1000 ms, a click at 1200 gives 200 and
                // is dropped without moving the timestamp; one at 1300 gives 300, passes and
                // becomes the new timestamp. A difference of 0 or less also passes. The timestamp
                // lives in TimestampHolder rather than in this binding, so any other code that
                // updates it shifts this window too.
                var timesub = now - TimestampHolder.lastTimestamp
                if (1L <= timesub && timesub < 300) {
                    return@commit
                } else {
                    TimestampHolder.lastTimestamp = now
                }

                var oldPassword = newPasswordModel.oldPassword.invoke()
                // Null getter results become empty strings, so the length and equality checks
                // below never see null.
                oldPassword = oldPassword ?: ""

                var newPassword = newPasswordModel.newPassword.invoke()
                newPassword = newPassword ?: ""

                var newConfirmPassword = newPasswordModel.newConfirmPasswordGetter.invoke()
                newConfirmPassword = newConfirmPassword ?: ""

                // The level is computed before the old-password checks but consulted only after
                // they pass.
                var pwdLvl = PasswordUtil.checkPasswordLvl(newPassword, 32, 8)
                // Checks run in order, and the first failing one supplies the message. Example: a
                // 5-character old password fails the length check even if the new entries also
                // mismatch; a new password that passes the level checks and equals the
                // confirmation, but matches the old one, fails only at the last check.
                var result = when {
                    oldPassword.isNullOrEmpty() -> ValidationResult(false, "请输入您的登录密码")
                    oldPassword.length !in 6..32 -> ValidationResult(false, "请输入正确的6~32位旧密码")
                    pwdLvl == PasswordUtil.PasswordLvl.EMPTY -> ValidationResult(false, "请输入您的登录密码")
                    pwdLvl == PasswordUtil.PasswordLvl.LENGTH_ERROR -> ValidationResult(false, "请输入正确的6~32位密码")
                    pwdLvl == PasswordUtil.PasswordLvl.SIMPLE -> ValidationResult(false, "登录密码过于简单，至少包含英文字母、数字和字符中的两种")
                    pwdLvl == PasswordUtil.PasswordLvl.CHAR_REPEAT_4_TIMES -> ValidationResult(false, "登录密码过于简单，不允许连续四个重复字符")
                    newConfirmPassword.isNullOrEmpty() -> ValidationResult(false, "请再次输入新登录密码")
                    newPassword != newConfirmPassword -> ValidationResult(false, "密码不一致，请重新输入")
                    oldPassword == newPassword -> ValidationResult(false, "新密码与旧密码一致，请输入新的密码")
                    else -> ValidationResult(true, "成功")
                }
                // Only a fully valid form calls updateLoginPassword; any failure just shows its
                // message through the model.
                if (result.valid) {
                    newPasswordModel.updateLoginPassword()
                } else {
                    newPasswordModel.showToast(result.message)
                }
            }
        }
    }
    val mCallback12: View.OnClickListener?

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var oldTag: String? = null
        var newTag: String? = null
        var newConfirmTag: String? = null
        val newPasswordModel = this.newPasswordModel
        // 0x5 covers both a new model and a full invalidation; with no model, the three tags stay
        // null and are still passed on.
        if ((dirtyFlags and 0x5L) != 0L && newPasswordModel != null) {
            // newPasswordModel.newConfirmTag
            newConfirmTag = newPasswordModel.newConfirmTag
            // newPasswordModel.oldTag
            oldTag = newPasswordModel.oldTag
            // newPasswordModel.newTag
            newTag = newPasswordModel.newTag
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.submitButton.setOnClickListener(mCallback12)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // The mapping is fixed: the first input gets the new tag, the second the confirmation
            // tag and the third the old tag.
            firstPasswordInput.setSecurityManager(newTag)
            secondPasswordInput.setSecurityManager(newConfirmTag)
            thirdPasswordInput.setSecurityManager(oldTag)
        }
    }

    public override fun onFieldChange(localFieldId: Int, fieldObject: Any?, fieldId: Int): Boolean {
        return false
    }
}
