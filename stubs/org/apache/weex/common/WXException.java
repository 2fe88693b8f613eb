// Stand-in for Apache Weex's org.apache.weex.common.WXException (the Weex engine can't be had).
package org.apache.weex.common;

public class WXException extends Exception {
    public WXException(String msg) {
        super(msg);
    }
}
