package com.belrivio.common.ui;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.common.ActivityTracker;

import com.belrivio.OlderTestHost;
import com.belrivio.fenvetix.draw.activity.DrawSettingActivity;
import com.fenvetix.lklbase.utils.ActivityManageUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An old-generation request that the backend answers "sign in again" (000104) raises that dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInAgainTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    @Test
    public void requestWithoutSessionShowsTheSignInDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new ActivityTracker(ActivityManageUtil.getInstance()));
        onTop(DrawSettingActivity.class);
        DrawSettingActivity screen = Robolectric.buildActivity(DrawSettingActivity.class,
                new Intent(app, DrawSettingActivity.class)).setup().get();

        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("toLoginDialog") != null);
        AlertDialog dialog = (AlertDialog) screen.getSupportFragmentManager().findFragmentByTag("toLoginDialog");
        assertEquals("您的登录状态异常，请重新登录", dialog.messageView.getText().toString());
        assertEquals("确定", dialog.buttons[0].getText().toString());
        dialog.buttons[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
