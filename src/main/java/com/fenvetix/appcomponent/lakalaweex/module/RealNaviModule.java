/*
 * Supplies WxPageActivity as the activity that the inherited navigation logic renders pages in.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import com.fenvetix.appcomponent.lakalaweex.activity.WxBaseActivity;
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity;

/**
 * 原生跳转navi模块
 */
public class RealNaviModule extends NavigationModule {
    @Override
    public Class<? extends WxBaseActivity> getRenderClass() {
        // Each page this module opens is shown in WxPageActivity.
        return WxPageActivity.class;
    }
}
