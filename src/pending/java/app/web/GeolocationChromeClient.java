/*
 * Answers a web page's geolocation request by asking the user in a two-button dialog that names
 * the page origin. Button index 1 grants access and index 0 denies it. Either way the dialog is
 * dismissed and the decision is passed back to the WebView.
 */
package app.web;

import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.belrivio.common.ui.component.BusWebView;
import com.common.ui.dialog.AlertDialog;

import app.common.dialog.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GeolocationChromeClient extends WebChromeClient {
    private final Context context;

    /**
     * Only the WebView's context is kept, and it is used to build the dialog.
     */
    public GeolocationChromeClient(BusWebView webView) {
        context = webView.getContext();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // 询问用户是否允许网页访问地理位置（按钮 1 允许，不保留）
        DialogHelper.INSTANCE.show(context, null, "“" + origin + "”想使用您当前的位置", new String[]{"不允许", "允许"},
                new Function2<Integer, AlertDialog, Unit>() {
                    @Override
                    public Unit invoke(Integer index, AlertDialog dialog) {
                        dialog.dismiss();
                        // Passing false for retain stops the answer from outlasting the current
                        // page, so a later page asks again.
                        callback.invoke(origin, index == 1, false);
                        return Unit.INSTANCE;
                    }
                });
    }
}
