/*
 * Performs the one-shot config fetch that init starts on a background thread. It POSTs a JSON body
 * holding appId and version 1 to the given URL, with OS, device and app version details as request
 * headers. On a 200 status it reads the whole reply and passes it to
 * Analytics.processConfigResponse. Any failure is logged, and the connection is disconnected in
 * every case.
 */
package app.analytics;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ConfigRequestTask implements Runnable {
    public final String url;
    public final String appId;
    public final Analytics analytics;
    public ConfigRequestTask(final Analytics analytics, final String url, final String appId) {
        this.analytics = analytics;
        this.url = url;
        this.appId = appId;
    }

    public void run() {
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("AppOS", "Android");
            urlConnection.setRequestProperty("AppOSVersion", Build.VERSION.RELEASE);
            urlConnection.setRequestProperty("AppDeviceModel", Build.MODEL);
            urlConnection.setRequestProperty("AppDeviceBrand", Build.BRAND);

            // If the package lookup fails, only the three app headers are dropped; the request
            // still goes out.
            try {
                PackageInfo pi = Analytics.context.getApplicationContext().getPackageManager().getPackageInfo(Analytics.context.getPackageName(), 0);
                urlConnection.setRequestProperty("AppIdentifier", Analytics.context.getPackageName());
                urlConnection.setRequestProperty("AppVersion", pi.versionName);
                urlConnection.setRequestProperty("AppVersionCode", pi.versionCode + "");
            }
            catch (Exception e) {
            }

            // All headers are set before connect; the body is written afterwards.
            urlConnection.connect();

            JSONObject jsonParam = new JSONObject();
            jsonParam.put("appId", this.appId);
            jsonParam.put("version", 1);

            String json = jsonParam.toString();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            writer.write(json);
            writer.close();

            // Non-200 replies are ignored, so the cached config stays in place.
            if( urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                InputStream in = urlConnection.getInputStream();
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));
                StringBuilder responseStrBuilder = new StringBuilder();
                String inputStr;
                // readLine strips line breaks, so a multi-line reply is joined into one line
                // before parsing.
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr);

                System.out.println( responseStrBuilder.toString() );
                Analytics.processConfigResponse(this.analytics, responseStrBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
