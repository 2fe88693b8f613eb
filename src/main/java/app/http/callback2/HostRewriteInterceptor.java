package app.http.callback2;

import com.belrivio.net.HttpRequest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the host name in the Host header while the request goes to the address the DNS fallback
 * resolved.
 */
public class HostRewriteInterceptor implements Interceptor {
    public final HttpRequest request;
    public final String host;

    public HostRewriteInterceptor(HttpRequest request, String host) {
        this.request = request;
        this.host = host;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int port = chain.request().url().port();
        String value = port == 80 || port == 443 ? host : host + ":" + port;
        return chain.proceed(chain.request().newBuilder().header("Host", value).build());
    }
}
