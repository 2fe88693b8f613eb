/*
 * Adds an elastic overscroll to a NestedScrollView. When the content is already at its top or
 * bottom, moving the finger past that edge shifts the whole view by one third of the drag
 * distance. On release, a spring animates the translation back to zero.
 */
package com.common.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SpringScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    var dragStartY = 0f
    /**
     * Targets a translationY of 0. A damping ratio above 1 brings the view back without bouncing
     * past its resting point.
     */
    var springAnimation: SpringAnimation = SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, 0f)
        .apply {
            spring.stiffness = 1000f
            spring.dampingRatio = 2f
        }

    // Dragging past the top or bottom edge moves the view; on release it springs back.
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (translationY != 0f)
                    springAnimation.start()
                dragStartY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                if (scrollY <= 0) {
                    // A dragStartY of 0 means no edge drag is in progress, so the first move at
                    // the edge records the anchor.
                    if (dragStartY == 0f) {
                        dragStartY = e.rawY
                    }
                    if (e.rawY - dragStartY >= 0) {
                        // Example: a finger 90 px below the anchor moves the view down 30 px.
                        // Returning true keeps NestedScrollView from also scrolling.
                        translationY = (e.rawY - dragStartY) / 3
                        return true
                    } else {
                        // Moving back past the anchor ends the edge drag and lets normal scrolling
                        // take over.
                        dragStartY = 0f
                        springAnimation.cancel()
                        translationY = 0f
                    }
                } else if (scrollY + height >= getChildAt(0).measuredHeight) {
                    if (dragStartY == 0f) {
                        dragStartY = e.rawY
                    }
                    if (e.rawY - dragStartY <= 0) {
                        translationY = (e.rawY - dragStartY) / 3
                        return true
                    } else {
                        dragStartY = 0f
                        springAnimation.cancel()
                        translationY = 0f
                    }
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
