/*
 * Observer tied to one BaseUIActivity; false values are ignored, and repeated true values just
 * call finish() again.
 */
package app.ui.observer

import androidx.lifecycle.Observer
import com.common.ui.activity.BaseUIActivity

/**
 * 收到 true 时结束当前活动
 */
class FinishActivityObserver(private val activity: BaseUIActivity<*>) : Observer<Boolean> {
  override fun onChanged(t: Boolean) {
    if (t) activity.finish()
  }
}
