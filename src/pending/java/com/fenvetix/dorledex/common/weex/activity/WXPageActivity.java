/*
 * Concrete Weex page screen. It reads a page name, a present flag and params from the launching
 * intent, falls back to weexModule.js, and renders the page from a file or asset. The progress bar
 * and error dialog act only in URL-render mode. A debug dialog lets a tester point bundle loading
 * at another host and refresh.
 */
package com.fenvetix.dorledex.common.weex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.common.ClientApplication;
import com.fenvetix.dorledex.common.util.DialogFactory;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

public class WXPageActivity extends AbsWeexActivity implements WXSDKInstance.NestedInstanceInterceptor
{
	private ProgressBar mProgressBar;
	private Dialog errorDialog;
	private AlertDialog debugDialog;
	private SharedPreferences prefs;
	/**
	 * Chooses the render path that refresh uses; onCreate sets it to true, which also suppresses
	 * the progress bar and the error dialog.
	 */
	private boolean useFileRender;

    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        Log.d("WXPageActivity", "Nested Instance created.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpage);
		mContainer = (ViewGroup) findViewById(R.id.container);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
		if(navigationBar != null) {
			navigationBar.setVisibility(View.GONE);
		}

        // When WXSoInstallMgrSdk reports the CPU as unsupported, nothing is rendered and the
        // progress bar is hidden.
        if(!WXSoInstallMgrSdk.isCPUSupport()){
            mProgressBar.setVisibility(View.INVISIBLE);
            return;
        }
		// The preference file address keeps the base URL saved from the debug dialog under the
		// same key.
		prefs = getSharedPreferences("address",MODE_PRIVATE);
        Intent intent = getIntent();
		if (intent != null) {
			mUrl = intent.getStringExtra("url");
			mIsPresent = intent.getBooleanExtra("present", false);
			params = intent.getStringExtra("params");
		}
		
		useFileRender = true;
		findViewById(R.id.btn_refresh).setVisibility(View.GONE);
		if(TextUtils.isEmpty(mUrl))
		{
			mUrl = "weexModule.js";
		}
		loadUrl(mUrl,params);
    }

	@Override
	protected void onRenderStart() {
		if(!useFileRender){
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}
	
    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        mProgressBar.setVisibility(View.GONE);
        Log.e("WXPageActivity", errCode + " msg:" + msg);
		// In URL mode a non-empty message is cut to 200 characters (a 350-character message shows
		// its first 200) and replaces any earlier error dialog. The empty labels hide the cancel
		// button and keep the layout's OK text. Because that overload does not dismiss on click,
		// the callback does it.
		if(!useFileRender && !TextUtils.isEmpty(msg)){
			if(msg.length() > 200){
				msg = msg.substring(0,200);
			}
			if(errorDialog != null){
				errorDialog.dismiss();
			}
			errorDialog = DialogFactory.getInstance().showAlertDialog(this, null, msg, "", "", new DialogFactory.ClickCallback() {
                 @Override
                 public void onButtonClick(boolean ok) {
                     errorDialog.dismiss();
                 }
             });
		}
    }

	/**
	 * Takes a View so it can serve as a click handler; the debug dialog passes null. A fresh
	 * instance is created, then mUrl is rendered with the stored params by the path that
	 * useFileRender picks.
	 */
	public void refresh(View view) {
		createInstance();
		if(useFileRender)
		{
			reloadFile(params);
		}else{
			reloadBundle(params);
		}
		
    }

    public void showDialog(View view) {
		// The dialog is built on first use and reused afterwards, so the same input view is shown
		// each time.
		if(debugDialog == null){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_debug_layout,null,false);
			final EditText et = (EditText)dialogView.findViewById(R.id.et_input);
			builder.setView(dialogView);
			builder.setNegativeButton("取消", null)
			.setNeutralButton("刷新", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						refresh(null);
					}
				})
			.setPositiveButton("确定", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface p1, int p2)
					{

						String host = et.getText().toString();
						if(!TextUtils.isEmpty(host)){
							ClientApplication.instance.bundleBaseUrl = "http://" + host + "/dist/";
							prefs.edit().putString("address",ClientApplication.instance.bundleBaseUrl).apply();
							refresh(null);
						}
					}
				});
			
			debugDialog = builder.show();
		}else{
			debugDialog.show();
		}
    }
	
	@Override
    public void onBackPressed() {
        // The page handles back itself when its root component declares an onAndroidBack event;
        // otherwise, including when no root exists yet, normal back handling runs.
        WXComponent c = mInstance.getRootComponent();
        if (c != null && c.getDomObject().getEvents().contains("onAndroidBack")) {
            mInstance.fireEvent(c.getRef(), "onAndroidBack");
        } else {
            super.onBackPressed();
        }
    }
}
