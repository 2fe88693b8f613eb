/*
 * Styles the SmartRefresh classic header with a white background, a grey title by default, and a
 * top margin on the title equal to the status bar height so the title sits below the status bar.
 * setTitleColor lets callers change the title color later by resource id.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.lklbase.utils.UIUtil
import com.scwang.smart.refresh.header.ClassicsHeader

class MainClassicsHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ClassicsHeader(context, attrs) {

    fun setTitleColor(@ColorRes color: Int) {
        mTitleText.setTextColor(resources.getColor(color))
    }

    init {
        setPrimaryColor(0xffffffff.toInt())
        mTitleText.setTextColor(resources.getColor(R.color.gray_666666))

        val layoutParams = mTitleText.layoutParams
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                layoutParams.setMargins(0, UIUtil.getStatusBarHeight(), 0, 0)
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.setMargins(0, UIUtil.getStatusBarHeight(), 0, 0)
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.setMargins(0, UIUtil.getStatusBarHeight(), 0, 0)
            }
            else -> {
            }
        }
        // Reassigning the params makes the new margin take effect. Params of any other type are
        // set back unchanged, without the margin.
        mTitleText.layoutParams = layoutParams
    }
}
