/*
 * Reacts to the curtain's entrance animation: when it starts, the dialog's content and close
 * button are posted as visible, while repeat and end do nothing.
 */
package app.curtain.listeners

import android.view.View
import android.view.animation.Animation

import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog

class CurtainAnimationListener(private val dialog: CurtainAdDialog) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {
        dialog.viewModel.contentVisibility.postValue(View.VISIBLE)
        // 0 is the value of View.VISIBLE, so the close button appears together with the content.
        dialog.viewModel.closeVisibility.postValue(0)
    }

}
