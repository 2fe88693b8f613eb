/*
 * Base Weex module for moving between pages, where a subclass supplies the activity class each new
 * page is rendered in. push starts that activity with the URL, the parameter string, the present
 * flag, and the current page's path key and remote dist path; present sets the flag and then
 * pushes. The remaining methods delegate to the ActivityManager stack: pop finishes the top
 * activity and hands the parameter to the activity now on top, while dismiss, popToTop,
 * endProcess, cleanPage and goBack act on the stack or its groups.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenvetix.appcomponent.lakalaweex.activity.WxBaseActivity;
import com.fenvetix.appcomponent.lakalaweex.manager.ActivityManager;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public abstract class NavigationModule extends WXModule {

    /**
     * Set by present and cleared only by dismiss, so pushes made after a present also carry
     * is_present true until dismiss is called.
     */
    private boolean mIsPresent = false;

    public abstract Class<? extends WxBaseActivity> getRenderClass();

    /**
     * 结果返回
     *
     * @param callback
     */
    private void sendResult(JSCallback callback) {
        if (callback != null) {
            callback.invoke(true);
        }
    }

    @JSMethod
    public void present(String url, String param, JSCallback callback) {
        mIsPresent = true;
        push(url, param, callback);
    }

    /**
     * 下一个界面
     *
     * @param url
     * @param param
     */
    @JSMethod
    public void push(String url, String param, JSCallback callback) {
        // This context must be a WxBaseActivity, because it is cast below to read the path key and
        // remote dist path.
        Context context = mWXSDKInstance.getContext();
        // An empty or null URL starts nothing, and the callback is not invoked.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context,
                    getRenderClass());
            intent.putExtra("url", url);
            intent.putExtra("param", param);
            intent.putExtra("is_present", mIsPresent);
            WxBaseActivity currentActivity = (WxBaseActivity) context;

            // 将当前的pathKey也传给下一个页面
            if (!TextUtils.isEmpty(currentActivity.getPathKey())) {
                intent.putExtra("path_key", currentActivity.getPathKey());
            }


            if (!TextUtils.isEmpty(currentActivity.getRemoteDistPath())) {
                intent.putExtra("page_remote_dist_path", currentActivity.getRemoteDistPath());
            }


            context.startActivity(intent);
            sendResult(callback);
        }
    }

    /**
     * 返回上一级
     *
     * @param param
     */
    @JSMethod
    public void pop(String param, JSCallback callback) {
        ActivityManager.getInstance().finishTopActivity();

        // After the finish, the activity now on top receives the parameter string. If none is
        // left, this step is skipped and the callback still gets true.
        if (ActivityManager.getInstance().getTopActivity() != null) {
            ActivityManager.getInstance().getTopActivity().setParams(param);
        }
        sendResult(callback);
    }

    @JSMethod
    public void dismiss() {
        mIsPresent = false;
        ActivityManager.getInstance().dismissActivity();
    }

    /**
     * 退到第一级
     */
    @JSMethod
    public void popToTop() {
        ActivityManager.getInstance().popToTop();
    }

    /**
     * 参数的返回
     *
     * @param callback
     */
    @JSMethod
    public void param(JSCallback callback) {
        if (callback != null) {
            // Reads from whatever activity is on top of the ActivityManager stack, which is not
            // necessarily this instance's page.
            callback.invoke(ActivityManager.getInstance().getTopActivity().getPageParams());
        }
    }

    /**
     * 结束当前流程
     */
    @JSMethod
    public void endProcess() {
        ActivityManager.getInstance().removeAllActivity();
    }

    /**
     * 清除所有对应的group
     * @param groupName
     */
    @JSMethod
    public void cleanPage(String[] groupName){
        ActivityManager.getInstance().cleanPage(groupName);
    }

    /**
     * 返回到Group
     * @param groupName
     */
    @JSMethod
    public void goBack(String groupName,JSCallback callback){
        ActivityManager.getInstance().goBack(groupName);
        sendResult(callback);
    }


}
