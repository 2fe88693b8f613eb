/*
 * Wraps the AVOSCloud/AVAnalytics statistics SDK as a process-wide singleton that keeps its state
 * in static fields. init must run first. It stores the Context and builds the instance, which
 * restores any cached remote config and derives a session id. It then points the stats server at a
 * host, logs activation and first-install events, and starts a background ConfigRequestTask. That
 * task hands the server reply to processConfigResponse, which caches the new config and may switch
 * the stats server. Every event sent through trackEvent or sendEvent is tagged with a seq value
 * built from the session id and a running counter.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class Analytics {
    static public Analytics instance = null;
    /**
     * Must be set by init before getInstance, initSession or processConfigResponse run, because
     * each of them reads preferences through it.
     */
    static public Context context = null;
    /**
     * Set by initSession to eight date digits followed by a launch count padded to four digits, so
     * launch 7 ends in 0007.
     */
    static public String sessionId = null;
    /**
     * Per-process event counter starting at 1; sendEvent increments it under the class lock.
     */
    static public int sequence = 1;
    /**
     * Parsed configInfo object, or null when no non-empty config has been cached.
     */
    static public JSONObject remoteConfig = null;
    /**
     * Filled from the package versionCode in init; it stays empty if that lookup throws.
     */
    static public String versionCode = null;

    static public void processConfigResponse(final Analytics analytics, String jsonString) {
        // Each early return below leaves remoteConfig and the stored copy unchanged when the reply
        // lacks usable content.
        if ( analytics.isEmpty(jsonString) == true ) {
            return;
        }

        try {
            JSONObject response = new JSONObject(jsonString);
            JSONObject data = response.optJSONObject("_ReturnData");
            if ( data == null || data.length() == 0 ) {
                return;
            }

            // configInfo is itself a JSON string inside _ReturnData, so the reply is parsed twice.
            String configInfo = data.optString("configInfo");
            if ( configInfo == null || configInfo.length() == 0 ) {
                return;
            }

            final JSONObject config = new JSONObject(configInfo);
            if ( config.length() == 0 ) {
                return;
            }

            // Updated in memory and then persisted, so the next getInstance can restore it before
            // any network reply arrives.
            Analytics.remoteConfig = config;

            final SharedPreferences sp = Analytics.context.getSharedPreferences("lklanalytics", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("config", config.toString());
            editor.commit();

            final JSONObject hosts = config.optJSONObject("hosts_url");
            if ( hosts != null && hosts.length() != 0 ) {
                final String uploadHost = hosts.optString("uh", "");
                // Only a non-empty uh host overrides the server; otherwise the host chosen in init
                // stays.
                if ( uploadHost != null && uploadHost.length() != 0 ) {
                    AVOSCloud.setServer(AVOSCloud.SERVER_TYPE.STATS, uploadHost);
                }
            }
        }
        catch (Exception e) {
            // Failures are only logged; any state already changed before the exception is kept.
            e.printStackTrace();
        }
    }

    static public synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();

            // An empty or unparsable stored string leaves remoteConfig null.
            final SharedPreferences sp = Analytics.context.getSharedPreferences("lklanalytics", Context.MODE_PRIVATE);
            final String configJsonString = sp.getString("config", "");
            try {
                JSONObject config = new JSONObject(configJsonString);
                Analytics.remoteConfig = config.length() > 0 ? config : null;
            }
            catch (Exception e) {
                Analytics.remoteConfig = null;
                e.printStackTrace();
            }

            // Each new instance uses up one launch count through initSession.
            instance.initSession();
        }

        return instance;
    }

    static public void init(final Context context, final String appId, final String appKey, final String channel, final String server, final boolean enableDebug, final String configServer, final String configAppId) {
        Analytics.context = context;

        // Creating the instance here loads the cached config, which the host choice below depends
        // on.
        final Analytics analytics = Analytics.getInstance();

        AVOSCloud.useAVCloudCN();
        AVAnalytics.setAppChannel(channel);
        AVOSCloud.SERVER_TYPE serverType = AVOSCloud.SERVER_TYPE.STATS;
        String domain = server;

        // Host precedence: a non-empty cached hosts_url.uh first, otherwise the server argument.
        final JSONObject config = analytics.remoteConfig;
        if ( config != null ) {
            final JSONObject hosts = config.optJSONObject("hosts_url");
            if ( hosts == null || hosts.length() == 0 ) {
                domain = server;
            } else {
                domain = hosts.optString("uh", "");
                if ( domain == null || domain.length() == 0 ) {
                    domain = server;
                }
            }
        }

        AVOSCloud.setServer(serverType, domain);
        AVAnalytics.setSessionContinueMillis(60 * 1000);
        AVAnalytics.enableCrashReport(Analytics.context, true);
        AVOSCloud.initialize(context, appId, appKey);
        AVOSCloud.setDebugLogEnabled(enableDebug);

        final SharedPreferences sp = Analytics.context.getSharedPreferences("lklanalytics", Context.MODE_PRIVATE);
        String appActivate = sp.getString("appActivate", "");
        boolean appInstalled = sp.getBoolean("AppFirstInstall", false);

        if( Analytics.versionCode == null || Analytics.versionCode.length() <= 0 ) {
            Analytics.versionCode = "";
            try {
                Analytics.versionCode = Analytics.context.getPackageManager().getPackageInfo(Analytics.context.getPackageName(), 0).versionCode + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String currentVersion = Analytics.versionCode;

        SharedPreferences.Editor editor = Analytics.context.getSharedPreferences("lklanalytics", Context.MODE_PRIVATE).edit();
        // An appActivate value that differs from the current versionCode, including the empty
        // default on a fresh install, logs AnalyticsAppActivate once per version.
        boolean updated = !appActivate.equals(currentVersion);
        if( updated == true ) {
            editor.putString("appActivate", currentVersion);
            Analytics.trackEvent("AnalyticsAppActivate", "AnalyticsAppActivate", null);
        }
        // AppFirstInstall is set to true here, so this event fires only on the first init after
        // the preferences start empty.
        if( appInstalled == false ) {
            editor.putBoolean("AppFirstInstall", true);
            Analytics.trackEvent("AnalyticsAppFirstInstall", "AnalyticsAppFirstInstall", null);
        }
        editor.commit();

        // The fetch runs on its own thread, so its reply can only change remoteConfig and the
        // server after init returns.
        Thread thread = new Thread(new ConfigRequestTask(analytics, configServer, configAppId));
        thread.start();
    }

    static public void trackEvent(String event, String label, String desc) {
        ConcurrentHashMap<String, String> dimensions = new ConcurrentHashMap<String, String>();

        Analytics instance = Analytics.getInstance();
        // An empty label or desc is left out of the map rather than sent as an empty string.
        if( instance.isEmpty(label) == false ) {
            dimensions.put("label", label);
        }

        if( instance.isEmpty(desc) == false ) {
            dimensions.put("desc", desc);
        }

        instance.sendEvent(event, dimensions);
    }

    // Session id: current date followed by a persisted launch counter
    public final void initSession() {
        Date today = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd");
        formater.format(today);
        String todayString= formater.format(today);

        final SharedPreferences sp = Analytics.context.getSharedPreferences("lklanalytics", Context.MODE_PRIVATE);
        // The counter starts at 1 and is stored incremented, so sessions get 0001, then 0002, and
        // the count keeps going across days.
        int instance_seq = sp.getInt("instanceCount", 1);

        SharedPreferences.Editor editor = Analytics.context.getSharedPreferences("lklanalytics", Context.MODE_PRIVATE).edit();
        editor.putInt("instanceCount", instance_seq + 1);
        editor.commit();

        // %04d pads to four digits but widens past 9999.
        Analytics.sessionId = String.format("%s%04d", todayString, instance_seq);
        System.out.print(Analytics.sessionId);
    }

    public final boolean isEmpty(final CharSequence s) {
        return  s == null || s.length() == 0;
    }

    public final synchronized void sendEvent(final String name, Map<String, String> dimensions) {
        if ( isEmpty(name) == true ) {
            return;
        }

        // A null map becomes a fresh one, so seq can still be attached.
        if ( dimensions == null ) {
            dimensions = new ConcurrentHashMap<String, String>();
        }

        synchronized(Analytics.class) {
            // Post-increment gives the first event counter 1; %08d pads it, so session S with
            // counter 3 gives S00000003. The caller's map is modified.
            dimensions.put("seq", String.format("%s%08d", Analytics.sessionId, Analytics.sequence++));
        }

        AVAnalytics.onEvent(Analytics.context, name, dimensions);
    }
}
