/*
 * Runnable that sets a view's height to its current width × m / n, using integer arithmetic.
 */
package app.ui.binding

import android.view.View

class AspectRatioUpdater(
  private val view: View /*需要调整的控件实例*/,
  private val m: Int /*高宽比的分子*/,
  private val n: Int /*高宽比的分母*/
) : Runnable {
  /**
   * Width 300 with m=2 and n=3 gives 200; n=0 throws, and an unmeasured width of 0 gives height 0.
   */
  override fun run() {
    val layoutParams = view.layoutParams
    // 根据宽高比例，调整控件的高度
    layoutParams.height = view.width * m / n
    view.layoutParams = layoutParams
  }
}
