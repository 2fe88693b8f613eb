// Stand-in for Apache Weex's org.apache.weex.common.WXRenderStrategy (the Weex engine can't be had).
package org.apache.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
