package app.web;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.belrivio.common.ui.component.BusWebView;

public class GeolocationChromeClient extends WebChromeClient {

    public GeolocationChromeClient(BusWebView webView) {
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // 始终允许访问地理位置
        callback.invoke(origin, true, false);
    }
}
