/*
 * Keeps every navigation inside the WebView: each requested URL is loaded in the same view, and
 * true tells the WebView the load was handled.
 */
package app.register.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class UrlLoadWebViewClient extends WebViewClient {
    public UrlLoadWebViewClient(MerchantRegisterActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
