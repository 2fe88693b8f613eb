/*
 * Holds the shared OkHttp and Retrofit instances in static fields, and creates a single HttpClient
 * lazily through a nested holder class the first time the holder is read.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HttpClient {
    public static OkHttpClient okHttpClient;
    public static Retrofit retrofit;
    public HttpClient(HttpConfig httpConfig) {
        new Handler(Looper.getMainLooper());
    }
    public static class ClientHolder{
        public static final HttpClient instance=new HttpClient(null);
    }

}
