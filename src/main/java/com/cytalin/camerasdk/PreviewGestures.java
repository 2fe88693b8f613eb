package com.cytalin.camerasdk;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.cytalin.camerasdk.ui.PieRenderer;
import com.cytalin.camerasdk.ui.RenderOverlay;
import com.cytalin.camerasdk.ui.ZoomRenderer;

public class PreviewGestures implements ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = "PreviewGestures";

    private boolean enabled;
    private MotionEvent lastEvent;
    private MotionEvent downEvent;

    private RenderOverlay overlay;
    private PieRenderer pieRenderer;
    private ZoomRenderer zoomRenderer;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector mGestureDetector;
    private boolean mZoomEnabled;

    private int touchState;

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns false only when disabled; otherwise the event is always consumed. While the pie menu
     * is open, events go only to the overlay and skip gesture and zoom handling.
     */
    public boolean handleTouch(MotionEvent paramMotionEvent) {
        if (!this.enabled ) {
            return false;
        }
        this.lastEvent = paramMotionEvent;
        if (paramMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchState = 0;
            // A copy is kept because the framework reuses the passed event after dispatch.
            this.downEvent = MotionEvent.obtain(paramMotionEvent);
        }
        if ((this.pieRenderer != null) && (this.pieRenderer.isOpen())) {
            return dispatchToOverlay(paramMotionEvent);
        } else {
            this.mGestureDetector.onTouchEvent(paramMotionEvent);
            if (this.zoomRenderer != null) {
                this.scaleDetector.onTouchEvent(paramMotionEvent);
                // 5 and 6 are ACTION_POINTER_DOWN and ACTION_POINTER_UP, when a second finger
                // starts or ends a pinch.
                if (5 ==paramMotionEvent.getActionMasked()) {
                    touchState = 2;
                    if (this.mZoomEnabled)
                        this.zoomRenderer.onScaleBegin(this.scaleDetector);
                } else if (6 == paramMotionEvent.getActionMasked()) {
                    this.zoomRenderer.onScaleEnd(this.scaleDetector);
                }
            }
        }
        return true;
    }

   private MotionEvent createCancelEvent(MotionEvent paramMotionEvent) {
        MotionEvent cancelEvent = MotionEvent.obtain(paramMotionEvent);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        return cancelEvent;
    }

    private boolean dispatchToOverlay(MotionEvent paramMotionEvent) {
        return this.overlay.directDispatchTouch(paramMotionEvent, this.pieRenderer);
    }

    @Override
    public boolean onScale(ScaleGestureDetector paramScaleGestureDetector) {
        return this.zoomRenderer.onScale(paramScaleGestureDetector);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector) {
        // While the pie menu is open, a pinch is refused.
        if ((this.pieRenderer != null) && (this.pieRenderer.isOpen())) {
            return false;
        }
        this.touchState = 2;
        // Cancels the single-finger gesture in progress so a pinch is not also read as a tap or
        // scroll. lastEvent is set by handleTouch before it feeds the scale detector.
        MotionEvent cancelEvent = createCancelEvent(this.lastEvent);
        this.mGestureDetector.onTouchEvent(cancelEvent);
        // The copy from obtain is recycled once dispatched.
        cancelEvent.recycle();
        // Even with zoom disabled, the gesture detector is still cancelled above.
        if (!this.mZoomEnabled) {
            return false;
        }
        return this.zoomRenderer.onScaleBegin(paramScaleGestureDetector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector) {
        this.zoomRenderer.onScaleEnd(paramScaleGestureDetector);
    }
}
