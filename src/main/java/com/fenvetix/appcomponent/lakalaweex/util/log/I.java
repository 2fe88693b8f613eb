package com.fenvetix.appcomponent.lakalaweex.util.log;

import java.util.logging.Level;

/**
 * Writes log messages through java.util.logging, optionally prefixing the tag
 * with one of two alternating markers.
 */
public class I {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public I() {
        throw new UnsupportedOperationException();
    }

    private static String[] prefix = {". ", " ."};
    private static int index = 0;

    static private String getFinalTag(String tag,boolean addPrefix) {
        if (addPrefix == true) {
            // XOR toggles index between 0 and 1, so successive prefixed calls alternate markers:
            // the first gives " .tag", the next ". tag". Index is shared static state.
            index ^= 0x1;
            tag = prefix[index] + tag;
        }
        return tag;
    }

    /**
     * @param level 4 logs at INFO, any other value at WARNING
     * @param tag the logger name
     * @param message The message to log
     * @param addPrefix whether to prefix the tag with the alternating marker
     */
    public static void log(int level,String tag,String message,boolean addPrefix) {
        String finalTag = getFinalTag(tag,addPrefix);
        java.util.logging.Logger logGer;
        if (addPrefix == true) {
            logGer = java.util.logging.Logger.getLogger(finalTag);
        }
        else {
            logGer = java.util.logging.Logger.getLogger(tag);
        }
        // Only level 4 maps to INFO; every other value, including unknown ones, logs at WARNING.
        switch (level) {
            case 4 // Log.INFO
                    :
                logGer.log(Level.INFO, message);
                break;

            default:
                logGer.log(Level.WARNING, message);
                break;
        }

    }

}
