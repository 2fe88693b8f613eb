package com.common.ui.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 页面顶部导航栏：返回、关闭、标题与右侧操作按钮。点击经 [OnNavBarClickListener] 报告是哪一项。
 */
class NavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class NavigationBarItem {
        back, close, action, titleImg
    }

    interface OnNavBarClickListener {
        fun onNavItemClick(item: NavigationBarItem?)
    }

    val backButton: TextView = TextView(context)
    val navClose: TextView = TextView(context)
    val titleView: TextView = TextView(context)
    val actionButton: TextView = TextView(context)

    var onNavBarClickListener: OnNavBarClickListener? = null

    init {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
        val start = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        backButton.text = "返回"
        backButton.gravity = Gravity.CENTER_VERTICAL
        navClose.text = "关闭"
        navClose.gravity = Gravity.CENTER_VERTICAL
        navClose.visibility = View.GONE
        start.addView(backButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height))
        start.addView(navClose, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height))
        addView(start, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.CENTER_VERTICAL))
        titleView.gravity = Gravity.CENTER
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER))
        actionButton.gravity = Gravity.CENTER_VERTICAL
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
        backButton.setOnClickListener { onNavBarClickListener?.onNavItemClick(NavigationBarItem.back) }
        navClose.setOnClickListener { onNavBarClickListener?.onNavItemClick(NavigationBarItem.close) }
        actionButton.setOnClickListener { onNavBarClickListener?.onNavItemClick(NavigationBarItem.action) }
        titleView.setOnClickListener { onNavBarClickListener?.onNavItemClick(NavigationBarItem.titleImg) }
    }

    fun setTitle(title: String?) {
        titleView.text = title ?: ""
    }

    fun setTitleText(title: String?) = setTitle(title)

    fun getTitle(): String = titleView.text.toString()

    fun setBackText(text: String?) {
        backButton.text = text ?: ""
    }

    fun setActionBtnText(text: String?) {
        actionButton.text = text ?: ""
    }

    fun setActionBtnVisibility(visibility: Int) {
        actionButton.visibility = visibility
    }

    fun setBackBtnVisibility(visibility: Int) {
        backButton.visibility = visibility
    }

    /** 颜色资源 id，0 不改 */
    fun setActionBtnTextColor(colorRes: Int) {
        if (colorRes != 0) actionButton.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setBackBtnTextColor(colorRes: Int) {
        if (colorRes != 0) backButton.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTitleTextColor(colorRes: Int) {
        if (colorRes != 0) titleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** 标题、返回与操作按钮一同换色（颜色资源 id） */
    fun setTextColor(colorRes: Int) {
        setTitleTextColor(colorRes)
        setBackBtnTextColor(colorRes)
        setActionBtnTextColor(colorRes)
    }

    /** 返回按钮的背景（drawable 或 mipmap 资源 id） */
    fun setBackButtonBackground(resId: Int) {
        if (resId != 0) backButton.setBackgroundResource(resId)
    }

    /** 导航栏背景（颜色资源 id） */
    fun setNavigationBarBgColor(colorRes: Int) {
        if (colorRes != 0) setBackgroundResource(colorRes)
    }

    fun setNavBackground(resId: Int) = setNavigationBarBgColor(resId)
}
