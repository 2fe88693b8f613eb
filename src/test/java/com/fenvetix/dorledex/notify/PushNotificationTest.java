package com.fenvetix.dorledex.notify;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.start.Opening;
import com.fenvetix.dorledex.start.ShadowSupportFactory;
import com.fenvetix.dorledex.ui.login.LoginActivity;
import com.fenvetix.dorledex.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendServer;

/** J25: a push message (LeanCloud receiver) becomes a notification; tapping it reaches the app again. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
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
    public void pushMessageNotifiesAndTapOpensTheApp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The splash of a first open, past the guide, registers the push callback.
        assertEquals(LoginActivity.class.getName(), Opening.first().getComponent().getClassName());

        app.sendBroadcast(new Intent(app.getPackageName() + ".action.push")
                .setPackage(app.getPackageName())
                .putExtra("com.avos.avoscloud.Data", "{\"alert\":\"您有一笔到账\"}"));
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(manager).size());
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("{\"alert\":\"您有一笔到账\"}", Shadows.shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        idle();
        assertEquals(SplashActivity.class.getName(), nextScreen(app));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String nextScreen(App app) throws Exception {
        long end = System.currentTimeMillis() + 20000;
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
