/*
 * Plain Activity that shows a fixed remote HTML notice in a WebView and closes with a fade when
 * the cancel text is tapped.
 */
package com.belrivio.fenvetix.draw.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivio.fenvetix.draw.R;

public class DrawMsgActivity extends Activity implements View.OnClickListener {

    public WebView webView;
    public TextView cancelView;
    public LinearLayout bottomLayout;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // The fade transition is applied right after finish so it replaces the default exit
            // animation.
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.old_activity_arriver_msg);
        webView = (WebView) findViewById(R.id.wv_msg);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        // The bottom layout reports its clicks to the same onClick, which acts only on the
        // tv_cancel id.
        bottomLayout.setOnClickListener(this);
        webView.loadUrl("https://download.payments.example/mobile/html/skb_D0noteV52.html");
    }
}
