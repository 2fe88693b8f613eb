package com.fenvetix.appcomponent.lakalaweex.util.net;

/**
 * Http name and value pair interface
 */
public interface NameValuePairOkhttp {

    String getName();

    String getValue();

    /**
     * Returns Object rather than String, so callers must check the type before use.
     */
    Object getObject();
}
