package com.fenvetix.appcomponent.lakalaweex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * Written for the web component's missing view (as Weex's WXWebView): a WebView with a loading spinner, page,
 * title and error callbacks, messages both ways through window.postMessage and a page-side bridge, and the file
 * chooser handed to the component.
 */
public class CusWXWebView implements CusIWebView {
    private static final String BRIDGE = "__WEEX_WEB_VIEW_BRIDGE";
    private final Context mContext;
    private final String mOrigin;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private boolean mShowLoading = true;
    private OnErrorListener mOnErrorListener;
    private OnPageListener mOnPageListener;
    private OnMessageListener mOnMessageListener;
    private OnShowFileChooserListener mOnShowFileChooserListener;

    public CusWXWebView(Context context, String origin) {
        mContext = context;
        mOrigin = origin;
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(mContext);
        mWebView = new WebView(mContext);
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(mContext);
        mProgressBar.setVisibility(View.GONE);
        root.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        initWebView(mWebView);
        return root;
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String data) {
                if (mOnMessageListener == null) return;
                Map<String, Object> message = new HashMap<>();
                message.put("data", JSON.parse(data));
                message.put("origin", mOrigin);
                message.put("type", "message");
                mOnMessageListener.onMessage(message);
            }
        }, BRIDGE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgress(true);
                if (mOnPageListener != null) mOnPageListener.onPageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showProgress(false);
                if (mOnPageListener != null) mOnPageListener.onPageFinish(url, view.canGoBack(), view.canGoForward());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (mOnErrorListener != null && request.isForMainFrame()) mOnErrorListener.onError("error", "page error");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mOnPageListener != null) mOnPageListener.onReceivedTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mOnShowFileChooserListener == null) return false;
                mOnShowFileChooserListener.onShowFileChooser(view, filePathCallback, fileChooserParams);
                return true;
            }
        });
    }

    private void showProgress(boolean shown) {
        if (mProgressBar != null) mProgressBar.setVisibility(shown && mShowLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void destroy() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void loadUrl(String url) {
        if (mWebView != null) mWebView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String source) {
        if (mWebView != null) mWebView.loadDataWithBaseURL(mOrigin, source, "text/html", "utf-8", null);
    }

    @Override
    public void reload() {
        if (mWebView != null) mWebView.reload();
    }

    @Override
    public void goBack() {
        if (mWebView != null) mWebView.goBack();
    }

    @Override
    public void goForward() {
        if (mWebView != null) mWebView.goForward();
    }

    @Override
    public void postMessage(Object msg) {
        if (mWebView == null) return;
        Map<String, Object> init = new HashMap<>();
        init.put("data", msg);
        init.put("origin", mOrigin);
        mWebView.evaluateJavascript("javascript:(function(){window.dispatchEvent(new MessageEvent('message', "
                + JSON.toJSONString(init) + "));}())", null);
    }

    @Override
    public void setShowLoading(boolean shown) {
        mShowLoading = shown;
    }

    @Override
    public void setMixContentAllow(boolean allow) {
        if (mWebView != null) {
            mWebView.getSettings().setMixedContentMode(allow ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnPageListener(OnPageListener listener) {
        mOnPageListener = listener;
    }

    @Override
    public void setOnMessageListener(OnMessageListener listener) {
        mOnMessageListener = listener;
    }

    @Override
    public void setOnShowFileChooserListener(OnShowFileChooserListener listener) {
        mOnShowFileChooserListener = listener;
    }
}
