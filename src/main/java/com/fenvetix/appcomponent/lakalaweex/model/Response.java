/*
 * Carries the result of a call: success flag, status, payload, error text and headers.
 */
package com.fenvetix.appcomponent.lakalaweex.model;

import java.util.Map;

public class Response {
    public boolean ok;
    public int status;
    public String statusText;
    public Object data;
    public String errInfo;
    public Map<String, String> headers;
}
