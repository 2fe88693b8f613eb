// Stand-in for Apache Weex's org.apache.weex.ui.module.WXModalUIModule (the Weex engine can't be had); the app's
// ModalUIModule brings its own toast and confirm.
package org.apache.weex.ui.module;

import org.apache.weex.common.WXModule;

public class WXModalUIModule extends WXModule {
    public void destroy() {
    }
}
