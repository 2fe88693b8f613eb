// Stand-in for Apache Weex's org.apache.weex.dom.WXImageQuality (the Weex engine can't be had).
package org.apache.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
