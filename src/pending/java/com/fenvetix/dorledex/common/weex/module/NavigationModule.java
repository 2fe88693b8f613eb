/*
 * Exposes page navigation to Weex JS. push starts a WXPageActivity carrying the url, the params
 * and a present flag, while pop, goBack, popToTop and dismiss delegate to ActivityManager's stack.
 * pop hands its params to the activity it reveals, and param later returns them to JS.
 */
package com.fenvetix.dorledex.common.weex.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenvetix.dorledex.common.weex.activity.AbsWeexActivity;
import com.fenvetix.dorledex.common.weex.activity.WXPageActivity;
import com.fenvetix.dorledex.common.weex.manager.ActivityManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class NavigationModule extends WXModule {

    /**
     * Set by present and cleared by dismiss; it persists on this module instance, so pushes made
     * after present are also marked as presented until dismiss.
     */
    private boolean mIsPresent = false;

    @JSMethod
    public void push(String url, String params, JSCallback callback) {
        final Context context = mWXSDKInstance.getContext();
        // Both url and params must be non-empty; otherwise nothing starts and the callback is
        // never invoked.
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(params)){
            final Intent intent = new Intent(context, WXPageActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("params", params);
            intent.putExtra("present", mIsPresent);
            context.startActivity(intent);
            sendResult(callback);
        }
    }

    @JSMethod
    public void pop(String params, JSCallback callback) {
        // Finishing first makes getTopActivity return the page being revealed, which receives
        // params as a returned result.
        ActivityManager.getInstance().finishTopActivity();
        AbsWeexActivity topActivity = ActivityManager.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.params = params;
        }
        sendResult(callback);
    }

    @JSMethod
    public void goBack(String url, JSCallback callback) {
        ActivityManager.getInstance().goBack(url);
        sendResult(callback);
    }

    @JSMethod
    public void popToTop() {
        ActivityManager.getInstance().popToTop();
    }

    @JSMethod
    public void present(String url, String params, JSCallback callback) {
        mIsPresent = true;
        push(url, params, callback);
    }

    @JSMethod
    public void dismiss() {
        mIsPresent = false;
        ActivityManager.getInstance().finishPresentedActivities();
    }

    @JSMethod(uiThread = false)
    public String param() {
        return ActivityManager.getInstance().getTopActivity().params;
    }

    private void sendResult(JSCallback callback) {
        if(callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }
}
