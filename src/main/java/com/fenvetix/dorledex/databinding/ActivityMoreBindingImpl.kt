/*
 * Wires the six table rows and the logout text of the More screen to click actions that run
 * against the bound MoreActivity. Each view gets its own ViewClickListener built with a numeric
 * id, and onPositionClick switches on that id. Depending on the id, it opens a native page, a
 * protocol page or the About screen, starts the AppUpgradeController, or asks the user to confirm
 * logout. Listeners are attached only on a full invalidation (bit 0x4). Setting the activity (bit
 * 0x2) does not reattach them, because each click reads mMoreActivity at the moment it happens.
 */
package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.click.ViewClickListener
import app.common.dialog.DialogHelper
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.business.AppUpgradeController
import com.fenvetix.dorledex.component.TableItemView
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.about.AboutActivity
import com.fenvetix.dorledex.ui.more.MoreActivity
import com.fenvetix.dorledex.ui.more.MoreActivityModel
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType

open class ActivityMoreBindingImpl : ActivityMoreBinding, ViewClickListener.PositionClickListener {

// views
    @NonNull
    val scrollView: ScrollView
    @NonNull
    val safeManagerItem: TableItemView
    @NonNull
    val transactionRulesItem: TableItemView
    @NonNull
    val nightHelpItem: TableItemView
    @NonNull
    val focusUsItem: TableItemView
    @NonNull
    val aboutItem: TableItemView
    @NonNull
    val upgradeItem: TableItemView
    @NonNull
    val logoutView: TextView

    /**
     * Eight slots, one per view, all found through binding tags because no id map is passed; slot
     * 0 is the ScrollView root and slot 7 is the logout text.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null))

    /**
     * The 0 passed to the base class means no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
)     {
        this.scrollView = bindings[0] as ScrollView
        this.scrollView.setTag(null)
        this.safeManagerItem = bindings[1] as TableItemView
        this.safeManagerItem.setTag(null)
        this.transactionRulesItem = bindings[2] as TableItemView
        this.transactionRulesItem.setTag(null)
        this.nightHelpItem = bindings[3] as TableItemView
        this.nightHelpItem.setTag(null)
        this.focusUsItem = bindings[4] as TableItemView
        this.focusUsItem.setTag(null)
        this.aboutItem = bindings[5] as TableItemView
        this.aboutItem.setTag(null)
        this.upgradeItem = bindings[6] as TableItemView
        this.upgradeItem.setTag(null)
        this.logoutView = bindings[7] as TextView
        this.logoutView.setTag(null)

        setRootTag(root)
        // listeners
        mCallback10 = ViewClickListener(this, 6)
        mCallback11 = ViewClickListener(this, 7)
        mCallback7 = ViewClickListener(this, 4)
        mCallback8 = ViewClickListener(this, 5)
        mCallback4 = ViewClickListener(this, 2)
        mCallback5 = ViewClickListener(this, 3)
        mCallback3 = ViewClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 drives executeBindings here, so this is what attaches the click
                // listeners; it also replaces the all-ones initial value of mDirtyFlags.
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
            // the model is accepted but not bound in this layout
            variable as MoreActivityModel?
        }
        else if (2 == variableId) {
            this.mMoreActivity = variable as MoreActivity?
            synchronized(this) {
                // Bit 0x2 records the new activity for hasPendingBindings, but executeBindings
                // does not test it, so no listener is reattached; clicks pick up the activity
                // directly.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    var mDirtyFlags = -0x1L

    // Listener Stub Implementations
    final override fun onPositionClick(sourceId: Int, view: View?) {
        // Every branch first checks mMoreActivity; while it is null, for example before
        // setVariable(2, …) or after it is set back to null, a click does nothing.
        when (sourceId) {
            6 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    // The activity is used only for the null check; the upgrade itself runs
                    // through the shared AppUpgradeController instance.
                    AppUpgradeController.INSTANCE.setConfig(true, true).start()
                }
            }
            7 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    moreActivity!!
                    val message = moreActivity.getString(R.string.sure_cancellation_current_login)
                    // The message and both button labels come from the activity's resources, so
                    // they follow its locale; the buttons are ordered cancel first, then ok.
                    val buttons = arrayOf(moreActivity.getString(R.string.cancel), moreActivity.getString(R.string.ok))
                    // Logout happens only through LogoutCallback, after the user answers the
                    // dialog. The tap alone does not log out.
                    DialogHelper.show(moreActivity,
                            message = message,
                            buttons = buttons,
                            block = MoreActivity.LogoutCallback(moreActivity)
                    )
                }
            }
            5 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    moreActivity!!
                    moreActivity.startActivity(Intent(moreActivity, AboutActivity::class.java))
                }
            }
            4 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    moreActivity!!
                    // Opens a native page by NativeType through the ActiveNativeUtils singleton;
                    // branch 1 makes the same call with SAFE_MANAGER.
                    ActiveNativeUtils.getInstance().openNative(moreActivity, NativeType.FOCUS_US)
                }
            }
            2 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    moreActivity!!
                    val type = ProtocalType.TRANSACTION_RULES
                    val intent = Intent(moreActivity, ProtocalActivity::class.java)
                    // The page type travels as an extra under the literal key "protocalKey";
                    // branch 3 uses the same key with NIGHT_HELP, so the receiving screen has to
                    // read that exact spelling.
                    intent.putExtra("protocalKey", type)
                    moreActivity.startActivity(intent)
                }
            }
            3 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    moreActivity!!
                    val type = ProtocalType.NIGHT_HELP
                    val intent = Intent(moreActivity, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", type)
                    moreActivity.startActivity(intent)
                }
            }
            1 -> {
                // moreActivity
                val moreActivity = mMoreActivity
                // moreActivity != null
                val moreActivityJavaLangObjectNull = moreActivity != null
                if (moreActivityJavaLangObjectNull) {
                    moreActivity!!
                    ActiveNativeUtils.getInstance().openNative(moreActivity, NativeType.SAFE_MANAGER)
                }
            }
        }
    }
    /**
     * Built once in the constructor and never replaced, so the same listener instances are
     * reattached on every full invalidation.
     */
    val mCallback10: View.OnClickListener?
    val mCallback11: View.OnClickListener?
    val mCallback7: View.OnClickListener?
    val mCallback8: View.OnClickListener?
    val mCallback4: View.OnClickListener?
    val mCallback5: View.OnClickListener?
    val mCallback3: View.OnClickListener?

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Example: the constructor's invalidateAll leaves 0x4, so the first pass attaches all
        // seven listeners; a later pass caused only by setVariable sees 0x2 and attaches nothing.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.aboutItem.setOnClickListener(mCallback8)
            this.focusUsItem.setOnClickListener(mCallback7)
            this.logoutView.setOnClickListener(mCallback11)
            this.nightHelpItem.setOnClickListener(mCallback5)
            this.safeManagerItem.setOnClickListener(mCallback3)
            this.transactionRulesItem.setOnClickListener(mCallback4)
            this.upgradeItem.setOnClickListener(mCallback10)
        }
    }

    public override fun onFieldChange(localFieldId: Int, fieldObject: Any?, fieldId: Int): Boolean {
        return false
    }
}
