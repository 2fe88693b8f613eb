/*
 * Drives the curtain dialog when the ad pager reports the curtain opening or closing. On show it
 * rotates the close image and slides the indicator layout in; on hide it dismisses the dialog.
 */
package app.curtain.listeners

import android.animation.ObjectAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import com.fenvetix.advsdk.view.AdForNetViewPager
import com.fenvetix.lklbase.utils.UIUtil
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog

class CurtainVisibilityListener(private val dialog: CurtainAdDialog) :
        AdForNetViewPager.CurtainListener {

    override fun onCurtainShow(show: Boolean) {
        if (show) {
            val binding = dialog.binding
            // Rotates to 72 degrees over 350 ms, the same length as the slide below.
            val animator = ObjectAnimator.ofFloat(binding.closeImage, "rotation", 72f)
            animator.duration = 350
            animator.start()
            val set = AnimationSet(true)
            val alphaAnimation = AlphaAnimation(0f, 1f)
            // Starts 160 dp above its place and moves down to it while fading in.
            // AnimationSet(true) makes both parts share one interpolator.
            val translateAnimation = TranslateAnimation(0f, 0f, -UIUtil.dpToPx(160f).toFloat(), 0f)
            set.addAnimation(alphaAnimation)
            set.addAnimation(translateAnimation)
            set.duration = 350
            binding.indicatorLayout.startAnimation(set)
            // CurtainAnimationListener shows the content and close button when this set starts.
            set.setAnimationListener(CurtainAnimationListener(dialog))
        } else {
            dialog.dismiss()
        }
    }

}
