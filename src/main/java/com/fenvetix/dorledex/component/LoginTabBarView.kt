/*
 * A two-tab login/register switch inflated from a data-binding layout. selectTab restyles the tabs
 * and records selectedIndex. Taps only ask the BaseDao listener, through onTabSwitch, to move to
 * the other tab; they never change the selection themselves, so the bar moves only when selectTab
 * is called. Taps that come closer together than 300 ms, measured against the timestamp kept in
 * TimestampHolder, are dropped.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.data.base.BaseDao
import app.common.TimestampHolder
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.ViewLoginTabBarBinding

class LoginTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val dataBinding: ViewLoginTabBarBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_login_tab_bar, null, false
        )
    }

    // 切换
    private var onTabBarSwitchListener: BaseDao? = null
    /**
     * Only selectTab changes this; onClick compares it to decide whether a tap asks for a switch.
     */
    private var selectedIndex: Int = 0

    private val tabViews = ArrayList<View>()
    private val tabTextViews = ArrayList<TextView>()

    fun selectTab(index: Int) {
        // Indices above 2 are ignored. The chosen tab shows its indicator at 25 sp bold, and the
        // others hide theirs and drop to 17 sp plain.
        if (index > 2) return
        tabTextViews.forEachIndexed { i, tab ->
            if (index == i) {
                tabViews[i].visibility = View.VISIBLE
                tab.textSize = 25f
                tab.paint.isFakeBoldText = true
            } else {
                tabViews[i].visibility = View.GONE
                tab.textSize = 17f
                tab.paint.isFakeBoldText = false
            }
        }
        this.selectedIndex = index
    }

    // 两次点击间隔小于300毫秒视为重复点击
    private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val interval = currentTimeMillis - TimestampHolder.lastClickTime
        // For example, a last click at 1000 and a tap at 1250 give 250, which is a repeat, and the
        // stored time stays at 1000. A gap of 300 or more, or of 0, counts as a new click and is
        // stored.
        if (interval in 1 until 300) return true
        TimestampHolder.lastClickTime = currentTimeMillis
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loginTab -> {
                if (isFastClick()) return

                // Only acts when the other tab is selected, so tapping the current tab does
                // nothing.
                if (onTabBarSwitchListener != null && selectedIndex == 1) {
                    onTabBarSwitchListener?.onTabSwitch(0)
                }
            }
            R.id.registerTab -> {
                if (isFastClick()) return

                if (onTabBarSwitchListener != null && selectedIndex == 0) {
                    onTabBarSwitchListener?.onTabSwitch(1)
                }
            }
            else -> {
            }
        }
    }

    fun setOnTabBarSwitchListener(onTabBarSwitchListener: BaseDao) {
        this.onTabBarSwitchListener = onTabBarSwitchListener
    }

    init {
        tabViews.add(dataBinding.loginIndicator)
        tabViews.add(dataBinding.registerIndicator)
        tabTextViews.add(dataBinding.loginTab)
        tabTextViews.add(dataBinding.registerTab)

        dataBinding.loginTab.setOnClickListener(this)
        dataBinding.registerTab.setOnClickListener(this)

        // The root is inflated with no parent, so it carries no layout params; width match and
        // height wrap are set before it is added.
        dataBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(dataBinding.root)
        selectTab(0)
    }
}
