package com.fenvetix.dorledex.start;

import static org.junit.Assert.assertEquals;

import com.fenvetix.dorledex.ui.login.LoginActivity;
import com.fenvetix.dorledex.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The splash screen routes a later open, after the guide's own finish, to login when logged out and to main when
 * logged in (a first open's guide: GuideFlowTest).
 */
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

    @After
    public void newInstall() {
        HostServices.newInstall();
    }

    @Test
    public void laterOpenLoggedOutShowsLogin() throws Exception {
        Opening.first();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void laterOpenLoggedInShowsMain() throws Exception {
        LoggedIn.demoMerchant();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    private static String nextScreen() {
        return Opening.next().getComponent().getClassName();
    }
}
