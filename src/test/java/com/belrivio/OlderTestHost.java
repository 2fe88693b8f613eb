package com.belrivio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import backend.BackendServer;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.ui.amount.SignedIn;
import com.fenvetix.dorledex.start.HostServices;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The backend stand-in and the phone state the old-generation screens run on, for their tests. */
public final class OlderTestHost {
    public static BackendServer server;

    public static void startBackend() {
        System.setProperty("dorledex.backend.tradeDelaySeconds", "0");
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    public static void stopBackend() {
        server.stop();
        System.clearProperty("dorledex.backend");
    }

    /** Signs the demo merchant in through the app's own login; gives the token it saved, for the host's own requests. */
    public static String signIn() {
        SignedIn.INSTANCE.merchant();
        return App.Companion.getInstance().getUserInfo().getLoginBean().getToken();
    }

    /**
     * A phone's state for a screen: a device id (the preferences key comes from it) and the app's
     * task running with the screen on top.
     */
    public static void onTop(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        HostServices.deviceId(app);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    public static JSONObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("dorledex.backend") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("AUTHORIZATION", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper until the condition holds (the requests answer on OkHttp's threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The showing dialog that holds the view id, or null. */
    public static Dialog showing(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private OlderTestHost() {
    }
}
