// Stand-in for Apache Weex's org.apache.weex.utils.WXUtils (the Weex engine can't be had).
package org.apache.weex.utils;

public class WXUtils {
    public static String getString(Object value, String df) {
        return value == null ? df : value.toString();
    }

    public static Boolean getBoolean(Object value, Boolean df) {
        if (value == null) return df;
        if (value instanceof Boolean) return (Boolean) value;
        String s = value.toString();
        if ("true".equalsIgnoreCase(s)) return true;
        if ("false".equalsIgnoreCase(s)) return false;
        return df;
    }
}
