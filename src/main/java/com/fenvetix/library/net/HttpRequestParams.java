package com.fenvetix.library.net;

import app.http.callback2.ParamLookup;

/**
 * Parameters of a BusinessRequest, set by name.
 */
public class HttpRequestParams extends ParamLookup {

    public void put(String name, String value) {
        putString(name, value);
    }

    public void put(String name, int value) {
        putString(name, String.valueOf(value));
    }
}
