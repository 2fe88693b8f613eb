// Stand-in for the SenseTime liveness sample's ui.camera.SenseCameraPreview (vendor sample module,
// not served): a view showing the camera preview; it maps a rect of the view into preview
// coordinates, or gives null before it is laid out or started.
package com.sensetime.liveness.motion.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SenseCameraPreview extends FrameLayout {
    private SenseCamera camera;

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(SenseCamera camera) {
        this.camera = camera;
    }

    public void stop() {
        camera = null;
    }

    public Rect convertViewRectToCameraPreview(Rect viewRect) {
        if (camera == null || getWidth() == 0 || getHeight() == 0 || viewRect == null) {
            return null;
        }
        float sx = (float) camera.getPreviewWidth() / getWidth();
        float sy = (float) camera.getPreviewHeight() / getHeight();
        return new Rect((int) (viewRect.left * sx), (int) (viewRect.top * sy),
                (int) (viewRect.right * sx), (int) (viewRect.bottom * sy));
    }
}
