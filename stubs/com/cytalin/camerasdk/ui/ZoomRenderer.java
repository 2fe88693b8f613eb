// Stand-in for the camera SDK's com.cytalin.camerasdk.ui.ZoomRenderer (not in the tree, not
// served): follows a pinch and keeps the zoom factor between 1 and its maximum.
package com.cytalin.camerasdk.ui;

import android.view.ScaleGestureDetector;

public class ZoomRenderer {
    private final float maxZoom;
    private float zoom = 1f;
    private boolean scaling;

    public ZoomRenderer(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        return true;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        if (scaling) {
            zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
        }
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
    }
}
