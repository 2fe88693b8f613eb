package com.fenvetix.appcomponent.photoManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.fenvetix.appcomponent.lakalaweex.module.PhotoModule;

import org.apache.weex.InitConfig;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The photo module: the page's takePhoto starts the photo screen as a device does (an undeclared screen throws
 * ActivityNotFoundException) and gets the camera's picture back, compressed, as a resLocal:// path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoModuleTest {

    @Test
    public void takePhotoAnswersWithTheCompressedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        // the host's part: the device's camera app, which answers the capture intent
        ComponentName cameraApp = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        WXSDKEngine.initialize(app, new InitConfig.Builder().build());
        WXSDKEngine.registerModule("PhotoModule", PhotoModule.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(host);
        final CountDownLatch done = new CountDownLatch(1);
        final String[] answer = new String[1];
        page.callModuleMethod("PhotoModule", "takePhoto", new JSCallback() {
            @Override
            public void invoke(Object data) {
                answer[0] = (String) data;
                done.countDown();
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        });

        Intent open = shadowOf(host).getNextStartedActivity();
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class, open).create().get();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, shot);
        assertTrue(screen.isFinishing());
        for (int i = 0; i < 600 && done.getCount() > 0; i++) {
            done.await(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answer[0], answer[0].startsWith("resLocal://"));
        assertTrue(new File(answer[0].substring("resLocal://".length())).exists());
    }
}
