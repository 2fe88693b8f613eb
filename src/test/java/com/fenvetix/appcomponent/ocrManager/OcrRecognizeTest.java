package com.fenvetix.appcomponent.ocrManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fenvetix.appcomponent.lakalaweex.module.OCRModule;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.permissionManager.PermissionsActivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The OCR module, the permission screen and the OCR screen: the page asks for an ID card and gets its picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OcrRecognizeTest {

    @Test
    public void idCardRecognizeAsksForPermissionsThenReturnsThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        WXSDKEngine.initialize(app, new InitConfig.Builder().build());
        WXSDKEngine.registerModule("OCRModule", OCRModule.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(host);
        final List<Object> answers = new ArrayList<>();
        page.callModuleMethod("OCRModule", "idCardRecognize", true, new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        });

        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        String[] permissions = ask.getStringArrayExtra("extra_permission");
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, ask).create().get();
        shadowOf(app).grantPermissions(permissions);
        screen.onRequestPermissionsResult(PermissionsActivity.REQUEST_CODE, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());

        Intent ocrIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(OCRActivity.class.getName(), ocrIntent.getComponent().getClassName());
        OCRActivity ocr = Robolectric.buildActivity(OCRActivity.class, ocrIntent).create().get();
        Intent camera = shadowOf(ocr).getNextStartedActivityForResult().intent;
        assertEquals("IDCardFront", camera.getStringExtra("contentType"));
        shadowOf(ocr).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("resLocal://" + camera.getStringExtra("outputFilePath"), answers.get(0));
        assertTrue(ocr.isFinishing());
        assertTrue(Manifest.permission.CAMERA.equals(permissions[0]));
    }
}
