/*
 * Binds the follow screen's two clickable rows to a FollowActivity, with no observed model data.
 * mDirtyFlags uses only two bits: 0x2 when the activity is set and 0x4 for a full invalidation.
 * executeBindings acts on 0x4 alone, attaching the row click listeners. Both rows go through
 * ViewClickListener to onPositionClick, which reads mActivity at click time.
 */
package com.fenvetix.dorledex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.ui.follow.FollowActivity
import com.fenvetix.dorledex.ui.follow.FollowActivityModel
import com.fenvetix.dorledex.ui.follow.activity.FollowFenvetixActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType

/**
 * 0 tells the base class there are no observed local fields, which is why onFieldChange returns
 * false for everything.
 */
class ActivityFollowBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityFollowBinding(
    bindingComponent, root, 0,
    bindings[3] as ImageView,
    bindings[5] as ImageView,
    bindings[1] as RelativeLayout,
    bindings[2] as RelativeLayout,
    bindings[4] as ImageView
), ViewClickListener.PositionClickListener {

    /**
     * mapBindings fills 6 slots. The three ids in viewIndexMap get fixed slots 3 to 5, and the
     * other views come from their binding tags, including the root at slot 0.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap)
    )

    companion object {
        val viewIndexMap = SparseIntArray().apply {
            put(R.id.iv_weibo, 3)
            put(R.id.iv_top, 4)
            put(R.id.iv_fenvetix, 5)
        }
    }
    /**
     * Every bit is set at construction; init's invalidateAll replaces them with 0x4.
     */
    var mDirtyFlags = -1L
    val rootLayout: RelativeLayout
    // Listeners
    val weiboClickListener: View.OnClickListener
    val followClickListener: View.OnClickListener
    /**
     * Id 1 opens FollowFenvetixActivity and id 2 opens the protocol page for WEI_BO. Both do nothing
     * while no activity is set.
     */
    override fun onPositionClick(id: Int, view: View) {
        when (id) {
            1 -> {
                mActivity?.let {
                    it.startActivity(Intent(it, FollowFenvetixActivity::class.java))
                }
            }
            2 -> {
                mActivity?.let {
                    val intent = Intent(it, ProtocalActivity::class.java)
                    intent.putExtra("protocalKey", ProtocalType.WEI_BO)
                    it.startActivity(intent)
                }
            }
        }
    }

    init {
        rlFollowFenvetix.setTag(null)
        rlWeibo.setTag(null)
        // The root layout is not passed to the base constructor, so it is taken from slot 0 here
        // and has its tag cleared.
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.setTag(null)
        setRootTag(root)
        // Ids 2 and 1 match onPositionClick's branches, so the weibo row opens the protocol page
        // and the follow row opens FollowFenvetixActivity.
        weiboClickListener = ViewClickListener(this, 2)
        followClickListener = ViewClickListener(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Only the invalidate bit attaches listeners. Setting the activity (0x2) changes nothing
        // here, since clicks read mActivity when they happen.
        if ((dirtyFlags and 0x4L) != 0L) {
            rlFollowFenvetix.setOnClickListener(followClickListener)
            rlWeibo.setOnClickListener(weiboClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Id 10 returns true after only a cast, so a value of the wrong type still throws. Id 2 stores
     * the activity and sets 0x2, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            // the view model is accepted but not stored by this binding
            variable as FollowActivityModel?
        } else {
            if (2 != variableId) {
                return false
            }
            mActivity = variable as FollowActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
}
