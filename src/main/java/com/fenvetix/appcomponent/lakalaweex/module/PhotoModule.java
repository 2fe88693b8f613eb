package com.fenvetix.appcomponent.lakalaweex.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.AppHelpers;
import android.text.TextUtils;

import app.callback2.ResultCallback;
import app.compress.CompressTask;
import app.compress.Config;
import app.compress.Threads;
import app.kit.core.compress.listener.CompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class PhotoModule extends WXModule {
    @JSMethod
    public void takePhoto(final JSCallback callback) {
        // Without a callback there is nowhere to send the path, so the camera is not opened.
        if (callback == null) {
            return;
        }
        Activity activity = (Activity) mWXSDKInstance.getContext();
        AppHelpers.takePhoto(activity, new ResultCallback() {
            @Override
            public void onResult(String path) {
                compress(activity, path, callback);
            }
        });
    }


    @JSMethod
    public void selectImage(final JSCallback callback) {
        if (callback == null) {
            return;
        }
        AppHelpers.pickImage((Activity) mWXSDKInstance.getContext(), new ResultCallback() {
            @Override
            public void onResult(String path) {
                // Picked images skip compression and are passed back in whatever form the picker
                // gives.
                callback.invoke(path);
            }
        });
    }

    /**
     * Configures the compressor, then queues a single-file CompressTask; the result reaches the
     * script later through the listener, not through this method's return.
     */
    private void compress(Context context, final String path, final JSCallback callback) {
        String dir = context.getCacheDir().getAbsolutePath();
        if (TextUtils.isEmpty(dir)) {
            throw new IllegalArgumentException("初始化参数不能为空");
        }
        // Config is static, so these values apply to every CompressTask in the process, not only
        // this one.
        Config.context = context.getApplicationContext();
        Config.maxSize = 500;
        Config.cacheDir = dir;
        Config.initialized = true;
        // The scheme prefix is removed so that File receives a plain filesystem path; a path
        // without the prefix is used unchanged.
        File file = new File(path.startsWith("resLocal://") ? path.replaceAll("resLocal://","") : path);
        CompressListener listener = new CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                String filePath = file.getPath();
                if (!TextUtils.isEmpty(filePath)) {
                    // The prefix is added back so the script gets the same path form as other
                    // local resources; an empty path is sent without it.
                    filePath = "resLocal://" +filePath;
                }
                callback.invoke(filePath);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the script still gets an image path: the original, uncompressed one.
                callback.invoke(path);
            }
        };
        if (!Config.initialized) {
            throw new IllegalArgumentException("请先初始化");
        }
        Context appContext = Config.context;
        Executor executor = Threads.EXECUTOR;
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        Threads.EXECUTOR.execute(new CompressTask(appContext, files, listener));
    }

}
