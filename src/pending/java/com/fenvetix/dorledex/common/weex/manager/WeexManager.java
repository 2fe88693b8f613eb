/*
 * Starts the Weex engine for the application. Custom options are set first, then initialize
 * installs the image and HTTP adapters, the navigation module is registered under the name JS uses
 * to require it, and plugins load last.
 */
package com.fenvetix.dorledex.common.weex.manager;

import android.app.Application;

import com.alibaba.weex.plugin.loader.WeexPluginContainer;
import com.fenvetix.dorledex.common.weex.adapter.ImageAdapter;
import com.fenvetix.dorledex.common.weex.adapter.WXHttpAdapter;
import com.fenvetix.dorledex.common.weex.module.NavigationModule;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

public class WeexManager {

    public static void init(Application application) {
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        WXSDKEngine.initialize(application, new InitConfig.Builder().setImgAdapter(new ImageAdapter(application)).setHttpAdapter(new WXHttpAdapter()).build());
        try {
            WXSDKEngine.registerModule("navigation", NavigationModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }

        WeexPluginContainer.loadAll(application);
    }
}
