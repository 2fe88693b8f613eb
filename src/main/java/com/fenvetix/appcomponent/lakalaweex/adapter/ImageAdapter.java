/*
 * Turns a Weex image source string into a loadable address and loads it into an ImageView with
 * Glide, reporting success or failure to the image listener of the strategy. One process-wide
 * instance from getInstance holds pathKey and remoteDistPath. The setters change these two fields
 * and reset restores them. Together with the stored "localSource" flag, they decide whether an
 * "/assets" path is read from the local source files directory or from a remote dist base.
 * setImage reads both fields inside a posted runnable, so it uses the values they hold when that
 * runnable runs on the UI thread.
 */
package com.fenvetix.appcomponent.lakalaweex.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import java.net.URLDecoder;

import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKManager;
import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

public class ImageAdapter implements IWXImgLoaderAdapter {

    /**
     * Names the subdirectory under the source files directory. setImage compares it with its
     * default to choose between a local file and a remote base.
     */
    private String pathKey = "wxsrc";
    private String remoteDistPath = "https://cdn.example/mfbp-glove/dist";

    /**
     * INSTANCE is created when Holder is first initialized, which happens on the first getInstance
     * call.
     */
    public static class Holder {
        private static ImageAdapter INSTANCE = new ImageAdapter();

        private Holder() {
        }
    }

    public static ImageAdapter getInstance() {
        return Holder.INSTANCE;
    }

    public String getPathKey() {
        return pathKey;
    }

    public String getRemoteDistPath() {
        return remoteDistPath;
    }

    /**
     * Restores exactly the defaults that setImage compares against. After this, the local-file
     * choice for "/assets" paths depends only on the localSource flag.
     */
    public void reset() {
        pathKey = "wxsrc";
        remoteDistPath = "https://cdn.example/mfbp-glove/dist";
    }

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, final WXImageStrategy strategy) {
        // The whole body, including the empty check, runs in a runnable posted with zero delay, so
        // the ImageView is only touched on the UI thread.
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty url clears the image, and no listener callback fires in this
                // case.
                if (TextUtils.isEmpty(url)) {
                    view.setImageBitmap(null);
                    return;
                }

                String ultimateUrl = url;
                // resLocal:// 指向本地文件，替换成 file://
                if (ultimateUrl.startsWith("resLocal://")) {
                    ultimateUrl = URLDecoder.decode(url.replace("resLocal://", "file://"));
                } else if (ultimateUrl.startsWith("http://") || ultimateUrl.startsWith("https://")) {
                    // 网络地址直接使用
                } else if (ultimateUrl.startsWith("/")) {
                    // 相对路径
                    if (url.startsWith("/assets")) {
                        if (SPUtils.getBoolean("localSource", false) && pathKey.equals("wxsrc") &&
                                remoteDistPath.equals("https://cdn.example/mfbp-glove/dist")) {
                            ultimateUrl = "file://" + AssetsUtil.getSourceFilesDir(WXEnvironment.getApplication())
                                    + "/" + pathKey + url;
                        } else if (!pathKey.equals("wxsrc") && remoteDistPath.equals("https://cdn.example/mfbp-glove/dist")) {
                            ultimateUrl = "file://" + AssetsUtil.getSourceFilesDir(WXEnvironment.getApplication())
                                    + "/" + pathKey + url;
                        } else {
                            // This branch covers a custom remoteDistPath, or the defaults with the
                            // flag off. The path is appended to remoteDistPath unchanged.
                            ultimateUrl = remoteDistPath + url;
                        }
                    } else {
                        // Other absolute paths are prefixed with the stored renderBaseUrl, or with
                        // a built-in base when none is stored. Strings with any other form reach
                        // Uri.parse as given.
                        String renderBaseUrl = TextUtils.isEmpty(SPUtils.getString("renderBaseUrl")) ? "http://10.177.93.120:38888/mfbp-web/dist" : SPUtils.getString("renderBaseUrl");
                        ultimateUrl = renderBaseUrl + url;
                    }
                }
                RequestManager requestManager = Glide.with(WXEnvironment.getApplication());
                // The ".gif" check matches anywhere in the address, including the query.
                if (ultimateUrl.contains(".gif")) {
                    requestManager.asGif();
                } else {
                    requestManager.asBitmap();
                }
                // Trailing spaces are trimmed before parsing. Glide first shows a 20% thumbnail,
                // and SIZE_ORIGINAL decodes at the full pixel size instead of the view size.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(Uri.parse(ultimateUrl.trim()))
                        .thumbnail(0.2f)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (e != null) {
                            e.getMessage();
                        }
                        // On failure the listener gets success=false with the original url.
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        if (strategy.getImageListener() != null) {
                            strategy.getImageListener().onImageFinish(url, view, false, null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // If either side is 4096 px or more, the view uses a software layer. For
                        // example, 4096x100 switches and 4095x4095 does not.
                        if (resource.getIntrinsicWidth() >= 4096 || resource.getIntrinsicHeight() >= 4096) {
                            // 尺寸过大时关闭硬件加速
                            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        }
                        view.setImageDrawable(resource);
                        if (strategy.getImageListener() != null) {
                            strategy.getImageListener().onImageFinish(url, view, true, null);
                        }
                        // Returning false lets Glide also deliver the drawable to the view through
                        // into(view), after the listener has already set it.
                        return false;
                    }
                }).into(view);

            }
        }, 0);
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public void setRemoteDistPath(String remoteDistPath) {
        this.remoteDistPath = remoteDistPath;
    }

}
