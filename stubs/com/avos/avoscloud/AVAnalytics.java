// Stand-in for the AVOS cloud SDK's com.avos.avoscloud.AVAnalytics (analytics SDK, not served): takes
// the app's events and holds them, with the channel and the stats server they are for, in the
// queue the SDK would upload.
package com.avos.avoscloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVAnalytics {
    /** One queued event: its name, its dimensions, the app channel and the stats server. */
    public static final class Event {
        public final String name;
        public final Map<String, String> dimensions;
        public final String channel;
        public final String server;

        Event(String name, Map<String, String> dimensions, String channel, String server) {
            this.name = name;
            this.dimensions = dimensions;
            this.channel = channel;
            this.server = server;
        }
    }

    public static final List<Event> queue = Collections.synchronizedList(new ArrayList<Event>());
    static String appChannel;
    static long sessionContinueMillis = 30 * 1000;
    static boolean crashReportEnabled;

    public static void setAppChannel(String channel) {
        appChannel = channel;
    }

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void enableCrashReport(Context context, boolean enable) {
        crashReportEnabled = enable;
    }

    public static void onEvent(Context context, String name, Map<String, String> dimensions) {
        if (context == null || name == null) {
            throw new IllegalArgumentException("context and event name are required");
        }
        queue.add(new Event(name, new HashMap<>(dimensions), appChannel,
                AVOSCloud.getServer(AVOSCloud.SERVER_TYPE.STATS)));
    }
}
