/*
 * Describes an outgoing HTTP-style call: URL, method, body, headers, a timeout and two flags. The
 * fields are public and also have accessors, so they can be set either way. copy gives a second
 * Request that can be changed field by field without touching the first, except for the header
 * map, which both share.
 */
package com.fenvetix.appcomponent.lakalaweex.model;

import java.util.Map;

public class Request {
    public Map<String, String> headers;
    public String url;
    public String body;
    public String method;
    public boolean isEncrypt;
    public int timeoutMs;
    public boolean isLoading;

    /**
     * Shallow copy: the new Request points at the same headers map, so putting or removing entries
     * through either object shows up in both. The other fields are strings or primitives, so
     * reassigning them on the copy leaves this object as it was.
     */
    public Request copy() {
        Request request = new Request();
        request.headers = this.headers;
        request.url = this.url;
        request.body = this.body;
        request.method = this.method;
        request.isEncrypt = this.isEncrypt;
        request.timeoutMs = this.timeoutMs;
        request.isLoading = this.isLoading;

        return request;
    }

    public String getBody() {
        return body;
    }

    /**
     * Reads the headers field; the accessor names are getHeader and setHeader, while the field is
     * headers.
     */
    public Map<String, String> getHeader() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns 0 when the timeout was never set, because an unset int field defaults to 0.
     */
    public int getTimeoutMs() {
        return timeoutMs;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public void setHeader(Map<String, String> header) {
        this.headers = header;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
