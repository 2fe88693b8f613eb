/*
 * Non-cancelable centered loading dialog whose image spins while it is shown. dismiss() does not
 * close at once: it posts a check 25 ms later and sets a pending flag. A show() inside that window
 * clears the flag, so the delayed check leaves the dialog open. Exceptions from show and dismiss
 * are swallowed.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.common.ui.R
import com.common.ui.databinding.LoadingProgressDorledexBinding

/**
 * 加载进度对话框
 */
class LoadingDialog2(context: Context) : Dialog(context, R.style.loading_dialog) {

  /**
   * Set by dismiss() and cleared by show(); the delayed check closes the dialog only while this is
   * still true.
   */
  private var dismissPending = false
  private var message = ""
  /**
   * Inflated on first access, which happens in init.
   */
  private val binding by lazy { LoadingProgressDorledexBinding.inflate(LayoutInflater.from(context)) }

  private fun dismissIfPending(dialog: LoadingDialog2) {
    if (dialog.dismissPending) {
      dialog.dismissSuper()
    }
  }

  private fun dismissSuper() {
    super.dismiss()
  }

  override fun dismiss() {
    try {
      if (isShowing) {
        // The runnable runs later on the view's thread, so the flag set just below is already true
        // when it checks.
        binding.root.postDelayed(Runnable {
          dismissIfPending(this@LoadingDialog2)
        }, 25)
        dismissPending = true
      }
    } catch (e: Exception) {
    }

  }

  override fun show() {
    try {
      dismissPending = false
      // The animation starts only when the dialog actually opens, so repeated show() calls do not
      // restart it.
      if (!isShowing) {
        super.show()
        val animation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_anim)
        binding.loadingImage.startAnimation(animation)
      }
    } catch (e: Exception) {
    }

  }

  init {
    // message is still "" here, so the label starts empty.
    binding.loadingText.text = message
    this.setCancelable(false)
    this.setContentView(
      binding.loadingLayout,
      LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
      )
    )
    // Throws if the dialog has no window.
    this.window!!.setGravity(Gravity.CENTER)
  }
}
