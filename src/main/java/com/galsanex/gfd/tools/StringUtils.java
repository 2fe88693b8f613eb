package com.galsanex.gfd.tools;

/**
 * String checks of the tools widgets.
 */
public final class StringUtils {
    /** True for null or a string of only whitespace. */
    public static boolean isTrimBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    private StringUtils() {
    }
}
