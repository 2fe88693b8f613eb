// Stand-in for the camera SDK's com.cytalin.camerasdk.ui.PieRenderer (not in the tree, not served):
// the pie menu drawn over the preview, open or closed; an up event outside it closes it.
package com.cytalin.camerasdk.ui;

import android.view.MotionEvent;

public class PieRenderer {
    private boolean open;

    public boolean isOpen() {
        return open;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            open = false;
        }
        return true;
    }
}
