/*
 * Routes camera preview touches either to an open pie menu or to tap and pinch handling.
 * handleTouch is the single entry point: it drops every event while disabled, remembers the latest
 * event and a copy of each ACTION_DOWN, and while the pie renderer is open sends events straight
 * to the overlay for it. Otherwise events go to the gesture detector and, when a zoom renderer
 * exists, to the scale detector. This class is also the scale listener and forwards each scale
 * step to the zoom renderer. touchState is reset to 0 on each down and set to 2 once a pinch
 * starts.
 */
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
     * Returns false only when disabled, so the caller can handle the event itself; otherwise it
     * returns the overlay's result while the pie is open and true in every other case.
     */
    public boolean handleTouch(MotionEvent event) {
        if (!this.enabled ) {
            return false;
        }
        this.lastEvent = event;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchState = 0;
            // MotionEvent.obtain copies the event because the framework may reuse the original
            // object after dispatch; lastEvent, by contrast, holds the caller's own instance.
            this.downEvent = MotionEvent.obtain(event);
        }
        if ((this.pieRenderer != null) && (this.pieRenderer.isOpen())) {
            return dispatchToOverlay(event);
        } else {
            this.mGestureDetector.onTouchEvent(event);
            if (this.zoomRenderer != null) {
                this.scaleDetector.onTouchEvent(event);
                // A second finger starts or ends a pinch.
                if (MotionEvent.ACTION_POINTER_DOWN ==event.getActionMasked()) {
                    touchState = 2;
                    // Zoom begins here only when zooming is enabled, while the matching end call
                    // below runs whether or not zoom is enabled.
                    if (this.mZoomEnabled)
                        this.zoomRenderer.onScaleBegin(this.scaleDetector);
                } else if (MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
                    this.zoomRenderer.onScaleEnd(this.scaleDetector);
                }
            }
        }
        return true;
    }

   private MotionEvent createCancelEvent(MotionEvent event) {
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        return cancelEvent;
    }

    private boolean dispatchToOverlay(MotionEvent event) {
        return this.overlay.directDispatchTouch(event, this.pieRenderer);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return this.zoomRenderer.onScale(detector);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // While the pie menu is open, pinches are refused so the menu keeps the whole touch
        // stream.
        if ((this.pieRenderer != null) && (this.pieRenderer.isOpen())) {
            return false;
        }
        this.touchState = 2;
        // A cancel copy of the last event makes the gesture detector drop any tap, scroll or long
        // press it is tracking, so a pinch is not also read as a tap; the copy is recycled because
        // obtain took it from the pool.
        MotionEvent cancelEvent = createCancelEvent(this.lastEvent);
        this.mGestureDetector.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
        // Returning false tells the ScaleGestureDetector to ignore the rest of this gesture, so
        // onScale is not called for it.
        if (!this.mZoomEnabled) {
            return false;
        }
        return this.zoomRenderer.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        this.zoomRenderer.onScaleEnd(detector);
    }
}
