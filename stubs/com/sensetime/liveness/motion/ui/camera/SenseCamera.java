// Stand-in for the SenseTime liveness sample's ui.camera.SenseCamera (vendor sample module, not
// served): the facing and preview size requested; the preview opens the camera with them.
package com.sensetime.liveness.motion.ui.camera;

import android.content.Context;
import android.util.Size;

public class SenseCamera {
    final int facing;
    final int previewWidth;
    final int previewHeight;

    private SenseCamera(Builder builder) {
        facing = builder.facing;
        previewWidth = builder.width;
        previewHeight = builder.height;
    }

    public Size getPreviewSize() {
        return new Size(previewWidth, previewHeight);
    }

    /** The back camera's frames are turned 90 degrees, the front camera's 270. */
    public int getRotationDegrees() {
        return facing == 1 ? 270 : 90;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public static class Builder {
        private int facing;
        private int width = 640;
        private int height = 480;

        public Builder(Context context) {
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }
}
