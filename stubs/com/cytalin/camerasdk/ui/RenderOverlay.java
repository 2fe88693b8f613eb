// Stand-in for the camera SDK's com.cytalin.camerasdk.ui.RenderOverlay (not in the tree, not
// served): the overlay that hands a touch straight to one of its renderers.
package com.cytalin.camerasdk.ui;

import android.view.MotionEvent;

public class RenderOverlay {
    public boolean directDispatchTouch(MotionEvent event, PieRenderer renderer) {
        return renderer.onTouchEvent(event);
    }
}
