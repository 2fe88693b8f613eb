/*
 * Gives one lazily created ApiClient through getInstance; its api field holds the service
 * interface that the ad requests call.
 */
package app.net;

import okhttp3.OkHttpClient;

public class ApiClient {
    public static ApiClient instance;

    public ApiService api;

    public static OkHttpClient httpClient;


    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

}
