package com.ralbevex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Looper;

import com.fenvetix.dorledex.App;
import com.fenvetix.lklbase.utils.EventUtil;
import com.ralbevex.register.register.RegisterSuccessActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The register module's success screen sends the merchant back home, by its button and by back. */
@RunWith(RobolectricTestRunner.class)
public class RegisterSuccessTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void returnHomeOpensTheMainScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20000;
        while (EventUtil.getInstance().getListener() == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ActivityController<RegisterSuccessActivity> controller = Robolectric.buildActivity(
                RegisterSuccessActivity.class, new Intent(app, RegisterSuccessActivity.class)).setup();
        RegisterSuccessActivity activity = controller.get();
        Shadows.shadowOf(app).clearNextStartedActivities();

        activity.findViewById(R.id.button_left).performClick();
        assertEquals("com.fenvetix.dorledex.ui.main.MainActivity", nextScreen(app));

        activity.onBackPressed();
        assertEquals("com.fenvetix.dorledex.ui.main.MainActivity", nextScreen(app));
        assertFalse(activity.isFinishing());
    }

    private static String nextScreen(App app) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(50);
        }
        return null;
    }
}
