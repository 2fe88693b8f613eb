package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.Analytics;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Analytics starts, takes its remote config and sends the app's events to the SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsEventTest {

    @Test
    public void eventsReachSdkWithSequenceAndConfiguredServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = "{\"_ReturnData\":{\"configInfo\":\"{\\\"hosts_url\\\":{\\\"uh\\\":\\\"stats.local\\\"}}\"}}"
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String configUrl = "http://localhost:" + server.getAddress().getPort() + "/config";
            Analytics.init(app, "appId", "appKey", "store", "stats.default", false, configUrl, "cfg");
            for (int i = 0; i < 600 && !"stats.local".equals(AVOSCloud.getServer(AVOSCloud.SERVER_TYPE.STATS)); i++) {
                Thread.sleep(50);
            }
            Analytics.trackEvent("PayClick", "home", null);
        } finally {
            server.stop(0);
        }

        List<String> names = new ArrayList<>();
        for (AVAnalytics.Event event : AVAnalytics.queue) {
            names.add(event.name);
        }
        assertEquals("[AnalyticsAppActivate, AnalyticsAppFirstInstall, PayClick]", names.toString());
        AVAnalytics.Event click = AVAnalytics.queue.get(2);
        assertEquals("home", click.dimensions.get("label"));
        assertEquals("stats.local", click.server);
        assertEquals("store", click.channel);
        String seq = click.dimensions.get("seq");
        assertTrue(seq, seq.matches("\\d{8}0001" + "00000003"));
    }
}
