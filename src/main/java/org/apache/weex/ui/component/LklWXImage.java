package org.apache.weex.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.adapter.URIAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;
import org.apache.weex.ui.ComponentCreator;
import org.apache.weex.ui.action.BasicComponentData;

import java.util.HashMap;
import java.util.Map;

/**
 * Written for the app's missing image component (registered as "image"/"img" with its Creator): an ImageView whose
 * src goes through the instance's URI adapter and is loaded by the image adapter given at init; a page that listens
 * for "load" gets the adapter's first outcome, once per src (success, and the picture's natural size).
 */
public class LklWXImage extends WXComponent<ImageView> {

    public LklWXImage(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        IWXImgLoaderAdapter adapter = WXSDKManager.getInstance().getIWXImgLoaderAdapter();
        if (getHostView() == null || adapter == null) return;
        String url = TextUtils.isEmpty(src) ? src : getInstance().rewriteUri(Uri.parse(src), URIAdapter.IMAGE).toString();
        WXImageStrategy strategy = new WXImageStrategy();
        if (getEvents().contains("load")) {
            strategy.setImageListener(new WXImageStrategy.ImageListener() {
                private boolean fired; // the adapter's 0.2 thumbnail request reports with the same listener

                @Override
                public void onImageFinish(String url, ImageView imageView, boolean result, Map extra) {
                    if (fired) return;
                    fired = true;
                    Drawable picture = result ? imageView.getDrawable() : null;
                    Map<String, Object> size = new HashMap<>();
                    size.put("naturalWidth", picture == null ? 0 : picture.getIntrinsicWidth());
                    size.put("naturalHeight", picture == null ? 0 : picture.getIntrinsicHeight());
                    Map<String, Object> params = new HashMap<>();
                    params.put("success", result);
                    params.put("size", size);
                    fireEvent("load", params);
                }
            });
        }
        adapter.setImage(url, getHostView(), WXImageQuality.AUTO, strategy);
    }

    public static class Creator implements ComponentCreator {
        @Override
        public WXComponent createInstance(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
            return new LklWXImage(instance, parent, basicComponentData);
        }
    }
}
