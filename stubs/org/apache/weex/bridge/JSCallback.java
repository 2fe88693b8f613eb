// Stand-in for Apache Weex's org.apache.weex.bridge.JSCallback (the Weex engine can't be had): the callback a page
// hands to a module method; the caller of WXSDKInstance.callModuleMethod passes its own implementation.
package org.apache.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
