package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ad.timer.RxTimer
import app.common.dialog.AmountLoadCallback

/**
 * An amount text that shows growing dots while its value loads.
 */
class AmountLoadTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: RxTimer? = null

    fun setLoading(loading: Boolean) {
        timer?.subscription?.dispose()
        timer = null
        if (loading) {
            text = ""
            timer = RxTimer().apply { schedulePeriodic(0, 300, AmountLoadCallback(this@AmountLoadTextView)) }
        }
    }

    override fun onDetachedFromWindow() {
        setLoading(false)
        super.onDetachedFromWindow()
    }
}
