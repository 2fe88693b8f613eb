/*
 * Gives Weex scripts string key-value storage by passing each call straight to SPUtils, running
 * off the UI thread.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class StorageModule extends WXModule {

    @JSMethod(uiThread = false)
    public String getData(String key) {
        return SPUtils.getString(key);
    }

    @JSMethod(uiThread = false)
    public boolean removeData(String key) {
        SPUtils.remove(key);
        // Returns true after the call without checking any result from SPUtils.
        return true;
    }

    @JSMethod(uiThread = false)
    public boolean setData(String key, String value) {
        SPUtils.putString(key, value);
        // Returns true after the call without checking any result from SPUtils.
        return true;
    }

}
