/*
 * Gives screen size, status bar height and dp-to-pixel conversion from the application context,
 * caching the display metrics and status bar height lazily on first use.
 */
package com.fenvetix.lklbase.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.lazy

object UIUtil {
    private val context by lazy { AppContextUtil.context }
    private val metrics by lazy {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics
    }
    private val statusHeight by lazy {
        val resourceId = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
        )
        context.resources.getDimensionPixelSize(resourceId)
    }
    /**
     * Width and height are captured once, so later size or orientation changes are not reflected.
     */
    private val screenWidthLazy by lazy { metrics.widthPixels }
    private val screenHeightLazy by lazy { metrics.heightPixels }


    fun dpToPx(dp: Float): Int {
        val metrics = context.resources.displayMetrics
        // Adding 0.5 before truncation rounds to the nearest pixel: 10.3 dp at density 2.0 gives
        // 21.1, so 21 px.
        val px = dp * metrics.density + 0.5f
        return px.toInt()
    }

    fun getScreenHeight(): Int {
        return screenHeightLazy
    }

    fun getScreenWidth(): Int {
        return screenWidthLazy
    }

    fun getStatusBarHeight() = statusHeight


}
