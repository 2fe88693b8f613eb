package com.fenvetix.dorledex.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.belrivio.OlderTestHost;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.merchant.register.CardCameraActivity;
import com.fenvetix.dorledex.component.CameraSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/** The ID-card camera takes a picture and hands its file back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardCameraTest {

    @Test
    public void takingThePictureReturnsItsFile() {
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        OlderTestHost.onTop(CardCameraActivity.class);
        CardCameraActivity screen = Robolectric.buildActivity(CardCameraActivity.class,
                new Intent(app, CardCameraActivity.class).putExtra("title", "将身份证反面完全放入框内")).setup().get();
        CameraSurfaceView preview = screen.findViewById(R.id.cameraSurfaceView);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }

        screen.findViewById(R.id.takePic).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("filepath");
        assertTrue(path, path.startsWith(app.getCacheDir().getAbsolutePath()) && path.endsWith(".JPEG"));
    }
}
