package com.fenvetix.appcomponent.faceauthmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenvetix.appcomponent.lakalaweex.module.LiveTestingModule;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.sensetime.liveness.motion.LivenessActivity;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The page's live test opens the face check, which hands the liveness screen its actions; without a result the page hears of the failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceAuthTest {

    @Test
    public void liveTestingStartsTheLivenessScreenAndAnswersTheFailureWhenItIsCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SPUtils.init(app);
        SPUtils.putString("faceLicName", "AndroidFINANCE_LIVENESS.lic");
        WXSDKEngine.initialize(app, new InitConfig.Builder().build());
        WXSDKEngine.registerModule("LiveTestingModule", LiveTestingModule.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(host);
        final List<Object> answers = new ArrayList<>();
        JSCallback answer = new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };
        JSCallback failed = new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add("failed");
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add("failed");
            }
        };
        page.callModuleMethod("LiveTestingModule", "liveTesting", answer, failed);

        Intent face = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("AndroidFINANCE_LIVENESS.lic", face.getStringExtra("faceLicName"));
        FaceAuthActivity screen = Robolectric.buildActivity(FaceAuthActivity.class, face).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.livenessParams.get("actionArray").matches("\\[1,[234],[234]\\]"));
        ShadowActivity.IntentForResult liveness = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(liveness);
        assertEquals(LivenessActivity.class.getName(), liveness.intent.getComponent().getClassName());
        assertEquals(0, liveness.requestCode);

        shadowOf(screen).receiveResult(liveness.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertEquals(Collections.singletonList("failed"), answers);
    }
}
