/*
 * Holds an OkHttpClient created in the constructor and a static instance field. UpgradeListener
 * declares no methods.
 */
package app.common;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static HttpClientHolder instance;
    public final OkHttpClient client;

    public interface UpgradeListener {
    }

    public HttpClientHolder() {
        this.client = new OkHttpClient();
    }
}
