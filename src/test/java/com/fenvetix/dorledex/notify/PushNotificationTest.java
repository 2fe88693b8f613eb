package com.fenvetix.dorledex.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity;
import com.fenvetix.component.push.mixpush.VivoPushMsgClickReceiver;
import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.start.LoggedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.push.core.PushManager;
import backend.BackendServer;

/**
 * On a later open a push message (LeanCloud receiver) becomes a notification with its own title and text (an
 * empty or non-JSON one is dropped);
 * tapping it, or its vivo notification, opens the message center of the merchant on the main screen.
 */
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
    public void laterOpenShowsThePushAndItsClicksOpenTheMessages() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The host's part: the merchant logged in on an earlier open, and the process starts again (Robolectric
        // made the Application once, before that open was stored); the new process has none of the earlier one's
        // statics, such as the push callback that open's splash set.
        LoggedIn.demoMerchant();
        PushManager.Companion.getInstance().setCallback(null);
        app.onCreate();
        LoggedIn.openMain();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String payload : new String[] {"", "not json", "{\"title\":\"到账通知\",\"alert\":\"您有一笔到账\",\"action\":\"message\"}"}) {
            app.sendBroadcast(new Intent(app.getPackageName() + ".action.push")
                    .setPackage(app.getPackageName())
                    .putExtra("com.avos.avoscloud.Data", payload));
            idle();
        }
        // the empty and the non-JSON payloads are dropped
        assertEquals(1, Shadows.shadowOf(manager).size());
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("到账通知", Shadows.shadowOf(notification).getContentTitle().toString());
        assertEquals("您有一笔到账", Shadows.shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        assertMessageCenter(app);

        new VivoPushMsgClickReceiver().onReceive(app, new Intent("com.vivo.pushclient.action.RECEIVE").putExtra("action", "message"));
        assertMessageCenter(app);
    }

    private static void assertMessageCenter(App app) throws Exception {
        Intent page = nextScreen(app);
        assertEquals(WxPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith(FenvetixWeex.BusinessType.MESSAGE_CENTER.path));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Intent nextScreen(App app) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
