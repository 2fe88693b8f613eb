/*
 * A dialog-style page that loads a fixed HTML note into a WebView and closes with a fade when the
 * cancel text is tapped.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.dorledex.R;

public class ArriverMsgActivity extends Activity implements View.OnClickListener {

    private WebView webView;
    private TextView tv_cancel;
    private LinearLayout ll_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it, so tapping tv_cancel is the way this page
        // closes.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_arriver_msg);
        initView();
        initData();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.wv_msg);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom.setOnClickListener(this);
    }

    private void initData() {
        String url = "https://download.example/html/skb_D0noteV52.html";
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                // Called right after finish, so the closing transition uses the two fade
                // animations instead of the default one.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }
}
