/*
 * Starts a face-authentication check through AppHelpers using a licence name read from SPUtils.
 * The check runs on the hosting Activity, and its single result decides which of two JS callbacks
 * receives the message.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.app.Activity;
import android.support.v4.media.session.AppHelpers;

import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import app.callback.ResultCallback;
import app.callback.ResultData;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class LiveTestingModule extends WXModule {

    @JSMethod
    public void liveTesting(final JSCallback successCallback, final JSCallback failCallback) {
        // The license name is read from the "faceLicName" key. JS receives data.message through
        // successCallback when data.data is non-null, else through failCallback.
        String faceNotLicName = SPUtils.getString("faceLicName");
        // The Weex instance's context is cast to Activity, so this module only works on pages
        // hosted by an Activity.
        AppHelpers.startFaceAuth(faceNotLicName, (Activity) mWXSDKInstance.getContext(), new ResultCallback() {
            @Override
            public void onResult(ResultData data) {

                // data.data acts only as the success flag; the payload itself is never sent to JS.
                if (data.data != null) {
                    successCallback.invoke(data.message);
                } else {
                    failCallback.invoke(data.message);
                }
            }
        });
    }
}
