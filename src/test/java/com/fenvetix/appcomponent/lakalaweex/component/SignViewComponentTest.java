package com.fenvetix.appcomponent.lakalaweex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.ui.component.WXComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The page's "SignView" takes a signature and hands back its picture, or null when unsigned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignViewComponentTest {
    private final List<Object> answers = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    @Test
    public void signatureIsTakenAndCleared() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKEngine.registerComponent("SignView", SignViewComponent.class);
        WXSDKInstance page = new WXSDKInstance(activity);
        page.render("sign", "// sign page", new HashMap<String, Object>(), null, WXRenderStrategy.APPEND_ONCE);
        shadowOf(Looper.getMainLooper()).idle();
        WXComponent sign = page.createComponent("SignView", null);

        page.callComponentMethod(sign.getRef(), "getSignPic", callback);
        assertNull(answers.get(0));

        View pad = sign.getHostView();
        pad.layout(0, 0, 300, 120);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 60, 0));
        page.callComponentMethod(sign.getRef(), "isSign", callback);
        assertEquals(true, answers.get(1));
        page.callComponentMethod(sign.getRef(), "setWatermarkText", "ORDER-1");
        page.callComponentMethod(sign.getRef(), "getSignPic", callback);
        assertTrue(((String) answers.get(2)).length() > 100);

        page.callComponentMethod(sign.getRef(), "cleanSign");
        page.callComponentMethod(sign.getRef(), "isSign", callback);
        assertEquals(false, answers.get(3));
    }
}
