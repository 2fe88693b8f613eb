// Stand-in for the SenseTime liveness sample's view.AbstractOverlayView (vendor sample module, not
// served): the overlay whose round mask, centred in the view, is where the face must be.
package com.sensetime.liveness.motion.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class AbstractOverlayView extends View {
    public AbstractOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rect getMaskBounds() {
        int size = Math.min(getWidth(), getHeight()) * 3 / 4;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }
}
