/*
 * Rewrites resource URIs for Weex instances, changing only font requests and returning every other
 * URI as given. A font path is re-rooted under a base picked from stored settings. Test mode uses
 * renderBaseUrl, "localSource" uses the local wxsrc directory, and otherwise the stored netEnv
 * type chooses a remote dist base.
 */
package com.fenvetix.appcomponent.lakalaweex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import java.io.File;

import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.adapter.URIAdapter;

public class UriAdapter implements URIAdapter {
    @NonNull
    @Override
    public Uri rewrite(String scheme, String domain, Uri uri) {
        return uri;
    }

    //重写uri，这个在很多情况都会走进来，注意做资源标识判断。
    @NonNull
    @Override
    public Uri rewrite(WXSDKInstance instance, String type, Uri uri) {
        // Only the path of a font URI is kept. Its scheme, host, query and fragment are dropped
        // when it is re-rooted.
        if (URIAdapter.FONT.equals(type)) {
            //针对不同schemeType进行区分，进行rewrite uri
            if (SPUtils.getBoolean("test", false)) {
                // The test flag is checked first, so it wins over localSource when both are set.
                uri = Uri.parse(SPUtils.getString("renderBaseUrl") + uri.getPath());
            } else {
                if (SPUtils.getBoolean("localSource", false)) {
                    String filesPath = AssetsUtil.getSourceFilesDir(WXEnvironment.getApplication()) + "/wxsrc";
                    // For example, the path "/fonts/a.ttf" becomes a file: URI for
                    // <sourceFilesDir>/wxsrc/fonts/a.ttf.
                    uri = Uri.fromFile(new File(filesPath + uri.getPath()));
                } else {
                    FenvetixWeex.Environment netEnv = SPUtils.getData("netEnv", FenvetixWeex.Environment.class);
                    String distPath;
                    if (null != netEnv && !TextUtils.isEmpty(netEnv.type)) {
                        // The substring checks run in order, so a type containing both "sit" and
                        // "pro" takes the sit base, and "preprod" takes the pro base.
                        if (netEnv.type.contains("sit")) {
                            distPath = "http://10.177.93.120:38888/mfbp-glove/dist" + uri.getPath();
                        } else if (netEnv.type.contains("uat")) {
                            distPath = "http://10.177.86.161:38888/mfbp-glove/dist" + uri.getPath();
                        } else if (netEnv.type.contains("pro")) {
                            distPath = "https://cdn.example/mfbp-glove/dist" + uri.getPath();
                        } else {
                            // In this fallback, and when netEnv is missing, the URI's path is
                            // appended to the web dist address.
                            distPath = "http://10.177.93.120:38888/mfbp-web/dist" + uri.getPath();
                        }
                    } else {
                        distPath = "http://10.177.93.120:38888/mfbp-web/dist" + uri.getPath();
                    }
                    uri = Uri.parse(distPath);
                }
            }
            uri.getPath();
        }
        return uri;
    }

}
