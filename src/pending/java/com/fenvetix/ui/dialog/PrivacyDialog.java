/*
 * Shows a dialog with a list of agreement entries in a RecyclerView and a page in a WebView, plus
 * agree and decline buttons. The setters only store values: createView reads the list, URL and
 * click listener when it builds the view, so they must be set first. Item taps go through the
 * adapter to the listener passed to the constructor. Both buttons share one click listener, which
 * can tell them apart by view id. When a custom view is set, it is returned untouched and none of
 * this wiring happens.
 */
package com.fenvetix.ui.dialog;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvetix.ui.R;
import com.fenvetix.ui.adapter.PrivacyDialogAdapter;
import com.fenvetix.ui.bean.PrivacyBean;

import java.util.List;

public class PrivacyDialog extends AlertDialog {
    private List<PrivacyBean.AgreementInfosBean> list;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PrivacyDialogAdapter adapter;
    private WebView webView;
    /**
     * Empty by default, so a dialog built without setUrl loads an empty URL.
     */
    private String url = "";
    private View.OnClickListener clickListener = null;
    private PrivacyDialogAdapter.OnPrivacyItemClickListener itemClickListener;

    public PrivacyDialog(PrivacyDialogAdapter.OnPrivacyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    View createView() {
        if (customView != null) {
            return customView;
        } else {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_privacy, null);
        }
        recyclerView = contentView.findViewById(R.id.rv_privacy);
        webView = contentView.findViewById(R.id.wb_content);
        // The adapter receives the list reference held at this moment; a later setList does not
        // reach it.
        adapter = new PrivacyDialogAdapter(list);
        adapter.setOnPrivacyItemClickListener(itemClickListener);
        layoutManager = new LinearLayoutManager(getDialogContext());
        // Auto-measure lets the RecyclerView size itself to its items when its height wraps
        // content.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setupWebView();
        webView.loadUrl(url);
        // Without a listener the buttons get no handler at all.
        if (clickListener != null) {
            contentView.findViewById(R.id.bt_agree).setOnClickListener(clickListener);
            contentView.findViewById(R.id.bt_no).setOnClickListener(clickListener);
        }
        return contentView;
    }

    public void setList(List<PrivacyBean.AgreementInfosBean> list) {
        this.list = list;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Depends on webView, which createView assigns; calling it earlier throws
     * NullPointerException.
     */
    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages that declare no charset are decoded as gb2312.
        webSettings.setDefaultTextEncodingName("gb2312");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages loaded from file URLs may not read other files or other origins, and from Lollipop
        // on an HTTPS page may not load HTTP content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes of application cache, stored in the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = webView.getContext().getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
    }
}
