package com.fenvetix.koalajs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sensetime.liveness.motion.LivenessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The H5 container loads its page and obeys the page's koalajs:// commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KoalaJSActivityTest {

    @Test
    public void pageCommandsDriveTheNavbar() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, KoalaJSActivity.class)
                .putExtra("url", "https://h5.example/verify/index.html")
                .putExtra(KoalaJSActivity.SHOW_CLOSE, true);
        KoalaJSActivity activity = Robolectric.buildActivity(KoalaJSActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://h5.example/verify/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navbar_left_close).getVisibility());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "koalajs://setTitle?title=%E5%AE%9E%E5%90%8D"));
        assertEquals("实名", ((TextView) activity.findViewById(R.id.navbar_title)).getText().toString());
        client.shouldOverrideUrlLoading(webView, "koalajs://hideBackButton");
        assertEquals(View.GONE, activity.findViewById(R.id.navbar_left).getVisibility());
        client.shouldOverrideUrlLoading(webView, "koalajs://closeWindows");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openUrlOpensWebLinksOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, KoalaJSActivity.class).putExtra("url", "https://h5.example/verify/index.html");
        KoalaJSActivity activity = Robolectric.buildActivity(KoalaJSActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.shouldOverrideUrlLoading(webView, "koalajs://openurl?url=" + Uri.encode("https://h5.example/help.html"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://h5.example/help.html", opened.getDataString());

        client.shouldOverrideUrlLoading(webView, "koalajs://openurl?url=" + Uri.encode("weixin://dl/scan"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void faceCheckWithoutActionsStartsTheLivenessScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, KoalaJSActivity.class).putExtra("url", "https://h5.example/verify/index.html");
        KoalaJSActivity activity = Robolectric.buildActivity(KoalaJSActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "koalajs://faceRecogonize?data=" + Uri.encode("{\"livenessPhoto\":1}"));

        assertEquals(LivenessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
