// Stand-in for Apache Weex's org.apache.weex.common.WXImageStrategy (the Weex engine can't be had).
package org.apache.weex.common;

import android.widget.ImageView;

import java.util.Map;

public class WXImageStrategy {
    private ImageListener imageListener;

    public ImageListener getImageListener() {
        return imageListener;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public interface ImageListener {
        void onImageFinish(String url, ImageView imageView, boolean result, Map extra);
    }
}
