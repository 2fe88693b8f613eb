/*
 * OkHttp Callback base that records the URL of the request it serves.
 */
package app.http.callback2;

import okhttp3.Callback;

public abstract class RequestCallback implements Callback {
    public String url = null;
}
