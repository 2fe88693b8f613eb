/*
 * Shows a web page in a WebView with a cancel button, configures JavaScript, storage and page
 * fitting, and loads the SCAN_COLLECTION_PROTOCOL_NEW URL from ProtocalType. Links followed inside
 * the page stay in the same WebView through WebClient.
 */
package app.ui.web;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.ui.protocal.ProtocalType;

import app.ui.dialog.BaseActivity2;

public class WebActivity extends BaseActivity2 {
    public WebView webView;

    public WebActivity(Context context) {
        super(context);
    }

    private static class WebClient extends WebViewClient {
        private final WebView webView;

        public WebClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Below Android 8.0 the URL is loaded into the same WebView by hand and true is
            // returned. From 8.0 on, returning false lets the WebView load it itself, so
            // navigation stays in the view either way.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                webView.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    /**
     * The layout must contain views with the ids wv_root and tv_cancel, because onCreate uses both
     * lookups without null checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.wv_root);
        WebSettings settings = webView.getSettings();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.this.cancel();
            }
        });
        settings.setJavaScriptEnabled(true);

        // Removes any JavaScript interface registered under this name before a page is loaded.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        // Turns off saving of passwords and form data in this WebView.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自适应屏幕，两者合用

        //支持混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置5.0以后默认不允许网页内部，加载Http和Https混合内容
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The client is set before loadUrl, so redirects of the first page already go through
        // WebClient.
        webView.setWebViewClient(new WebClient(webView));
        webView.loadUrl(ProtocalType.SCAN_COLLECTION_PROTOCOL_NEW.url);
    }

    /**
     * Left empty; all loading happens in onCreate.
     */
    @Override
    public void initData() {
    }
}
