/*
 * Loads images for Weex image components through Picasso, first rewriting the url into a form
 * Picasso can open. setImage defers all work to the UI thread and skips views without positive
 * fixed layout sizes. It maps non-http schemes and bare paths to file urls and "/src/static" paths
 * to the app's source directory. It then loads the image resized to the view and blurred by the
 * strategy's radius. An optional placeholder is loaded first through a separate shared Picasso,
 * and the strategy's listener is told of success or failure.
 */
package com.fenvetix.dorledex.common.weex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenvetix.dorledex.common.weex.util.BlurTransformation;
import com.fenvetix.dorledex.common.weex.util.FileUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.net.URLDecoder;

public class ImageAdapter implements IWXImgLoaderAdapter {

    private final String sourceDir; // 资源路径

    /**
     * Built on the first placeholder load and then reused by every adapter; it is only touched
     * inside runnables posted to the UI thread.
     */
    private static Picasso sPlaceholderPicasso;

    public ImageAdapter(Context context) {
        sourceDir = FileUtil.getSourceDir(context);
    }

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, final WXImageStrategy strategy) {
        // Views may only be touched on the UI thread, so the whole load runs in a runnable posted
        // there with no delay.
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (view == null || view.getLayoutParams() == null) {
                    return;
                }
                int width = view.getLayoutParams().width;
                int height = view.getLayoutParams().height;
                // MATCH_PARENT and WRAP_CONTENT are negative constants, so only views with
                // explicit positive sizes load, because resize below needs real pixel dimensions.
                if (width <= 0 || height <= 0) {
                    return;
                }

                // An empty url clears any previous image instead of leaving a stale one on a
                // recycled view.
                if (TextUtils.isEmpty(url)) {
                    view.setImageBitmap(null);
                    return;
                }

                String newUrl = url;

                if (url.contains("://")) { // 有协议
                    if (!url.startsWith("http://") && !url.startsWith("https://")) { // 非http的协议换成file协议
                        newUrl = "file://" + url.split("://")[1];
                        newUrl = URLDecoder.decode(newUrl);
                    }
                } else { // 没有协议，认为是本地文件
                    newUrl  = "file://" + newUrl;
                    newUrl = URLDecoder.decode(newUrl);
                }

                if (url.startsWith("/src/static")) { // 使用本地资源目录下的图片
                    newUrl = "file://" + url.replace("/src", sourceDir);
                    newUrl = URLDecoder.decode(newUrl);
                }

                if (view.getLayoutParams().width > 0 && view.getLayoutParams().height > 0) {

                    // The placeholder uses its own shared Picasso instance, so onSuccess can
                    // cancel it later.
                    if(!TextUtils.isEmpty(strategy.placeHolder)) {

                        if (sPlaceholderPicasso == null) {
                            sPlaceholderPicasso = new Picasso.Builder(WXEnvironment.getApplication()).build();
                        }
                        Picasso picasso = sPlaceholderPicasso;
                        picasso.load(Uri.parse(strategy.placeHolder))
                                .config(Bitmap.Config.RGB_565)
                                .resize(width, height)
                                .transform(new BlurTransformation(strategy.blurRadius))
                                .into(view);
                    }

                    // The real image is resized to the same box as the placeholder and decoded as
                    // RGB_565, which drops alpha and uses half the memory of ARGB_8888.
                    Picasso.with(WXEnvironment.getApplication())
                            .load(newUrl)
                            .resize(width, height)
                            .transform(new BlurTransformation(strategy.blurRadius))
                            .config(Bitmap.Config.RGB_565)
                            .into(view, new Callback() {
                                @Override
                                public void onSuccess() {
                                    if (strategy.getImageListener() != null) {
                                        // The listener receives the url as Weex passed it, not the
                                        // rewritten one.
                                        strategy.getImageListener().onImageFinish(url, view, true, null);
                                    }
                                    if(!TextUtils.isEmpty(strategy.placeHolder)) {
                                        sPlaceholderPicasso.cancelRequest(view);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (strategy.getImageListener() != null) {
                                        strategy.getImageListener().onImageFinish(url, view, false, null);
                                    }
                                }
                            });
                }
            }}, 0L);
    }
}
