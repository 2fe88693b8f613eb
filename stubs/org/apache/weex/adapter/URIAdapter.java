// Stand-in for Apache Weex's org.apache.weex.adapter.URIAdapter (the Weex engine can't be had).
package org.apache.weex.adapter;

import android.net.Uri;

import org.apache.weex.WXSDKInstance;

public interface URIAdapter {
    String LINK = "link";
    String IMAGE = "image";
    String WEB = "web";
    String FONT = "font";
    String BUNDLE = "bundle";
    String REQUEST = "request";
    String VIDEO = "video";
    String OTHERS = "others";

    Uri rewrite(WXSDKInstance instance, String type, Uri uri);

    Uri rewrite(String bundleURL, String type, Uri uri);
}
