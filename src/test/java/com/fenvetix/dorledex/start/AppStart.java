package com.fenvetix.dorledex.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.List;

import backend.BackendServer;

/**
 * The app's start, as README runs it: the backend stand-in on this machine, then the app from its
 * manifest (the Application, then the launcher activity), the main looper running; each activity the
 * app starts is started in turn. It plays the phone (HostServices): a signed package, a device id, and a
 * user who allows the runtime permissions the app asks for. Prints the screen reached and the texts it
 * shows, to standard out and to target/app-start.txt.
 *
 * mvn -B -q test -Dtest=AppStart ; cat target/app-start.txt
 * (add -Ddorledex.start.loggedIn=true for a logged-in merchant's open)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final long RUN_MILLIS = Long.getLong("dorledex.start.millis", 8000L);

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
    public void start() throws Exception {
        StringBuilder out = new StringBuilder();
        try {
            Application app = RuntimeEnvironment.getApplication();
            out.append("application: ").append(app.getClass().getName()).append('\n');
            HostServices.signPackage(app);
            HostServices.deviceId(app);
            if (Boolean.getBoolean("dorledex.start.loggedIn")) {
                // a later open of a merchant who logged in before (-Ddorledex.start.loggedIn=true)
                LoggedIn.demoMerchant();
                out.append("logged in: 13800000000\n");
            }

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            String launcher = found.isEmpty() ? null : found.get(0).activityInfo.name;
            out.append("launcher: ").append(launcher).append('\n');
            Activity current = start(Class.forName(launcher), launch.setClassName(app, launcher));
            long end = System.currentTimeMillis() + RUN_MILLIS;
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Intent next = Shadows.shadowOf(app).getNextStartedActivity();
                if (HostServices.allowPermissions(current, next)) {
                    out.append("permissions allowed\n");
                    continue;
                }
                if (next != null && next.getComponent() != null) {
                    String name = next.getComponent().getClassName();
                    out.append("started: ").append(name).append('\n');
                    current = start(Class.forName(name), next);
                    continue;
                }
                Thread.sleep(50);
            }
            out.append("screen: ").append(current.getClass().getName())
                    .append(current.isFinishing() ? " (finishing)" : "").append('\n');
            texts(current.getWindow().getDecorView(), out);
        } catch (Throwable e) {
            out.append("stopped: ").append(e).append('\n');
            for (Throwable c = e.getCause(); c != null; c = c.getCause()) {
                out.append("  cause: ").append(c).append('\n');
            }
        } finally {
            String report = out.toString();
            System.out.print(report);
            try (PrintStream file = new PrintStream(new FileOutputStream("target/app-start.txt"), true, "UTF-8")) {
                file.print(report);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append("  text: ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
