/*
 * Contract for a request parameter: a name paired with a string value and an object value.
 */
package com.fenvetix.library.net;

public interface NameValuePairOkhttp {
    public String getName();

    public String getValue();

    public Object getObject();
}
