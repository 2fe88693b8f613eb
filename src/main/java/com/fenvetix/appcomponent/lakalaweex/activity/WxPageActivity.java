/*
 * Concrete Weex page activity that supplies a default bundle url and puts the rendered view into
 * its container. It forwards back presses to the page when the root component listens for them,
 * and retries a failed render once. When Constant.isProc is false a refresh button is shown, and
 * showDialog lets a url be typed in, saved as a base and loaded through a fresh WXRender.
 */
package com.fenvetix.appcomponent.lakalaweex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.fenvetix.appcomponent.lakalaweex.Constant;
import com.fenvetix.appcomponent.lakalaweex.R;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.ui.component.basic.WXBasicComponent;

/**
 * 功能：展示Weex页面
 *
 */

public class WxPageActivity extends WxBaseActivity {
    private ViewGroup mContainer;
    private boolean reload = false;
    private AlertDialog mDialog;

    @Override
    public Map<String, String> getRenderParams() {
        // Called from the base onCreate before intent extras are read, so this default applies
        // only when the intent has no url; a saved renderBaseUrl gets
        // "/business/index.js?fullscreen=true" appended, otherwise a fixed url is used.
        if (TextUtils.isEmpty(mUrl)) {
            if (!TextUtils.isEmpty(SPUtils.getString("renderBaseUrl"))){
                mUrl = SPUtils.getString("renderBaseUrl") + "/business/index.js?fullscreen=true";
            }else {
                mUrl = "http://203.0.113.120:38888/mfbp-web/dist/business/index.js?fullscreen=true";
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", mUrl);
        return params;
    }

    @Override
    public void onBackPressed() {
        WXBasicComponent rootComp = mWxRender.getWXSDKInstance().getRootComponent();
        if (rootComp != null) {
            // If the page registered onBackPressed, the event goes to the root component and the
            // activity stays open; otherwise default back handling runs.
            if (rootComp.getEvents().contains("onBackPressed")) {
                WXBridgeManager.getInstance().fireEvent(mWxRender.getWXSDKInstance().getInstanceId(), rootComp.getRef(), "onBackPressed", null, null);
                return;
            } else {
                super.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the base onCreate sets up the content view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weex_page);
        mContainer = findViewById(R.id.container);
        Button button = findViewById(R.id.bt_refresh);
        if (!Constant.isProc)
            button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderError(String errCode, String msg) {
        // The reload flag is never cleared, so only the first error triggers a reload, and it
        // passes the full mUrl with its query.
        if (!reload) {
            mWxRender.reLoad(mUrl);
            reload = true;
        }
    }

    @Override
    public void onSuccess(View view) {
        // Each new view replaces whatever the container held before.
        mContainer.removeAllViews();
        mContainer.addView(view);
    }

    public void refresh(View view) {
        mWxRender.reLoad(mUrl);
    }

    public void showDialog(View view) {
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_debug_layout, null, false);
            final EditText editText = dialogView.findViewById(R.id.et_input);
            editText.setText(mUrl);
            builder.setView(dialogView);
            builder.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String text = editText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        mUrl = text;
                        if (text.contains("dist")) {
                            SPUtils.putString("renderBaseUrl",text.split("dist")[0] + "dist");
                        }
                        // With mUrl set, getRenderParams just wraps it; the new WXRender, added as
                        // an observer, is brought up to the current lifecycle state and so
                        // renders, then refresh reloads it.
                        bindWeex(getRenderParams());
                        refresh(null);
                    }
                }
            });
            // The dialog is built once and shown again on later calls, so the field keeps the last
            // typed text.
            mDialog = builder.show();
        }else{
            mDialog.show();
        }
    }
}
