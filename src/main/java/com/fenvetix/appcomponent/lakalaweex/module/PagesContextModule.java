/*
 * Hands a page result map from JavaScript to the pagesBackListener registered on the FenvetixWeex
 * singleton, and silently drops the result when no listener is set.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;

import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class PagesContextModule extends WXModule {

    @JSMethod
    public void passPageResult(Map<String,Object> params) {
        if (FenvetixWeex.getInstance().pagesBackListener != null){
            FenvetixWeex.getInstance().pagesBackListener.onPagesBackListener(params);
        }

    }

}
