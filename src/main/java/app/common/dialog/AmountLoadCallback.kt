/*
 * On each timer tick, appends a dot to the text view, clearing it first once it holds five or more
 * characters, so the dots cycle.
 */
package app.common.dialog

import com.fenvetix.dorledex.component.AmountLoadTextView
import app.ad.timer.RxTimer

/**
 * 监听变化后的效果处理
 */
class AmountLoadCallback(val textView: AmountLoadTextView) : RxTimer.TickListener {

    override fun onTick(number: Long) {
        // With five dots shown, the next tick clears the text and leaves a single dot.
        if (textView.length() >= 5) {
            textView.text = ""
        }
        textView.append(".")
    }
}
