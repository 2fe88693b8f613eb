/*
 * Centers its children and, at construction, applies a fixed background drawable plus a selector
 * foreground.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.fenvetix.dorledex.R

/**
 * 通过自定义view设置背景及前景selector，内容居中显示
 */
class FloatAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Starts non-clickable, so the selector's pressed state shows only once a click listener
        // or setClickable enables clicks.
        isClickable = false
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_date_time_item)
        // View.setForeground exists only from API 23 (M), so older devices get the background
        // without the selector.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ResourcesCompat.getDrawable(
                resources,
                R.drawable.selector_date_time_item,
                null
            )
        }
    }
}
