/*
 * Builds a privacy-policy dialog that cannot be cancelled, from a layout holding a WebView, a
 * RecyclerView and two buttons. The constructor sets up the WebView (JavaScript, storage,
 * geolocation, cache, a user-agent suffix), sizes it from the screen height, and routes both
 * buttons to this object's onClick. onClick passes a choice code, 0 for "no" and 1 for "agree",
 * together with the dialog, to the listener field cast to ProtocalDialogListener. Clicks do
 * nothing while that field is null.
 */
package f.n.a.privacy;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.lklbase.utils.AppContextUtil;
import com.fenvetix.lklbase.utils.UIUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.dialog.PrivacyDialogNewAdapter;
import com.belrivio.common.ui.component.BusWebView;

import app.web.GeolocationChromeClient;
import core.register.module.callback.PrivacyChoiceListener;
import protocal.ui.ProtocalDialogListener;

/**
 * 隐私政策弹框
 */
public class PrivacyDialog implements View.OnClickListener {
    public AlertDialog dialog;
    public PrivacyListener listener;
    public PrivacyDialogNewAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * The interface has no methods; it serves only as the declared type of the listener field.
     */
    public interface PrivacyListener {

    }

    public PrivacyDialog(Context activity, PrivacyChoiceListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.old_dialog_privacy_new, null);
        // Both buttons share one handler, which tells them apart by view id.
        dialogView.findViewById(R.id.bt_no).setOnClickListener(PrivacyDialog.this);
        dialogView.findViewById(R.id.bt_agree).setOnClickListener(PrivacyDialog.this);
        final BusWebView webView = dialogView.findViewById(R.id.wb_content);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        //设置缺省编码格式
        settings.setDefaultTextEncodingName("gb2312");

        //设置js可以打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置是否可以访问文件特权
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // From API 21, an https page may not load http content.
        if (Build.VERSION.SDK_INT >= 21){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //设置UA标识
        settings.setUserAgentString(settings.getUserAgentString() + "/acme.pos");


        //webview启用离线缓存、网页缓存
        settings.setDatabaseEnabled(true);

        //允许webview定位
        settings.setGeolocationEnabled(true);
        //使用自定义的应用数据库文件夹
        settings.setGeolocationDatabasePath(AppContextUtil.INSTANCE.getContext().getDir("database", 0).getPath());

        webView.setWebChromeClient(new GeolocationChromeClient(webView));

        //设置dom状态保存
        webView.getSettings().setDomStorageEnabled(true);

        //设置webview缓存
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); // 8M 空间
        String appCachePath = webView.context.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // The cast requires the WebView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        int screenHeight = UIUtil.INSTANCE.getScreenHeight();
        // The height scales 900 from a 1920 reference, multiplying before dividing. For example,
        // 2400 gives 1125 and 1280 gives 600, while a height of 0 falls back to 900.
        int height = screenHeight != 0 ? screenHeight * 900 / 1920 : 900;
        layoutParams.height = height;
        webView.setLayoutParams(layoutParams);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26, a clicked link is loaded into this same WebView and reported as
                // handled. From API 26, returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < 26) {
                    webView.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        webView.loadUrl(null);
        recyclerView = dialogView.findViewById(R.id.rv_privacy);
        adapter = new PrivacyDialogNewAdapter(null);
        layoutManager = new LinearLayoutManager(activity);
        // Auto-measure lets the RecyclerView size itself to its content inside the dialog layout.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        builder.setView(dialogView);
        // With cancelling off, back presses and outside taps do not close the dialog, so one of
        // the two buttons has to close it.
        builder.setCancelable(false);
        dialog = builder.create();
        // The window exists only after create(), and a transparent background lets the layout's
        // own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        int svid = view.getId();
        // The object in listener must also implement ProtocalDialogListener, or this cast throws.
        if (svid == R.id.bt_no) {
            ((ProtocalDialogListener)listener).handleDialogButton(0,dialog);
        } else if (svid == R.id.bt_agree) {
        	((ProtocalDialogListener)listener).handleDialogButton(1,dialog);
        }
    }
}
