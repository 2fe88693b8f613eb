/*
 * Resolves two no-argument public methods of a base activity class through reflection and caches
 * them in a lazily created shared instance.
 */
package com.fenvetix.platform.http;

import java.lang.reflect.Method;

public class MethodUtil {
    public static MethodUtil instance;
    private Method showProgressMethod;
    private Method hideProgressMethod;

    public static MethodUtil getInstance() {
        if(instance == null) {
            instance = new MethodUtil();
        }

        return instance;
    }

    public Method getShowProgressMethod() throws Exception {
        // A failed lookup throws before the field is assigned, so the next call tries again.
        if(showProgressMethod==null)
            showProgressMethod = Class.forName("com.fenvetix.dorledex.activity.AppBaseActivity").getMethod("showProgressWithNoMsg");
        return showProgressMethod;
    }

    public Method getHideProgressMethod() throws Exception {
        if(hideProgressMethod==null)
            hideProgressMethod = Class.forName("com.fenvetix.dorledex.activity.AppBaseActivity").getMethod("hideProgressDialog");
        return hideProgressMethod;
    }
}
