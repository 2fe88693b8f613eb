package com.fenvetix.dorledex.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.ui.login.LoginActivity;
import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivity;
import com.fenvetix.dorledex.ui.main.MainActivity;
import com.fenvetix.dorledex.ui.splash.SplashActivity;
import com.fenvetix.lklbase.utils.LklPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendServer;

/** J2: the splash screen routes a first open to the guide, a logged-out later open to login, a logged-in one to main. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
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
    public void firstOpenShowsTheGuide() throws Exception {
        assertEquals(GuideActivity.class.getName(), nextScreen());
    }

    @Test
    public void laterOpenLoggedOutShowsLogin() throws Exception {
        LklPreferences.Companion.getInstance().putBoolean("isFirst8_0OpenVersion", false);
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void laterOpenLoggedInShowsMain() throws Exception {
        LoggedIn.demoMerchant();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    private static String nextScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        HostServices.signPackage(app);
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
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
