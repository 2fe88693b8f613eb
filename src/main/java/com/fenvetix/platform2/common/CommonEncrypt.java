package com.fenvetix.platform2.common;

import com.fenvetix.foundation.jni.FenvetixNative;

/**
 * Request MACs of the old platform, made by the native library with the terminal's key.
 */
public class CommonEncrypt {
    private static CommonEncrypt instance;
    public boolean debug;

    public static synchronized CommonEncrypt getInstance() {
        if (instance == null) {
            instance = new CommonEncrypt();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The MAC of data under the key of terminal termid ("" for none), as hex text.
     */
    public String generateMac(String termid, String data) {
        return FenvetixNative.generateMac(termid, data, "", false);
    }
}
