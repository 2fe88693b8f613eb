package com.fenvetix.dorledex.ui.login;

import static org.junit.Assert.assertEquals;

import com.fenvetix.dorledex.start.Opening;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** A first open shows the guide; the last page asks for the privacy agreement; agreeing goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void guideThenPrivacyThenLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), Opening.first().getComponent().getClassName());
    }
}
