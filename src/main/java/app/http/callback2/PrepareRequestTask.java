package app.http.callback2;

import android.net.Uri;
import android.text.TextUtils;

import com.belrivio.net.HttpRequest;
import com.belrivio.net.FenvetixHttpDns;

import java.net.InetAddress;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Resolves the host through the HTTP DNS service and sets up TLS. It then posts the actual send to
 * the request's handler.
 */
public class PrepareRequestTask implements Runnable {
    public final HttpRequest request;

    public PrepareRequestTask(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    @Override
    public void run() {
        try {
            String parse = Uri.parse(request.url).getHost();
            if (FenvetixHttpDns.instance == null) {
                FenvetixHttpDns.instance = new FenvetixHttpDns();
            }
            List<InetAddress> resolve = FenvetixHttpDns.instance.resolve(true, parse);
            // When nothing resolves, the URL stays as given and no host rewrite interceptor is
            // added.
            if (resolve != null && resolve.size() != 0) {
                String hostName = resolve.get(0).getHostName();
                List<Interceptor> interceptors = request.clientBuilder.interceptors();
                HttpRequest httpRequest2 = request;
                if (FenvetixHttpDns.instance == null) {
                    FenvetixHttpDns.instance = new FenvetixHttpDns();
                }
                FenvetixHttpDns httpDns = FenvetixHttpDns.instance;
                String str = "";
                List<String> hosts = httpDns.hosts;
                String str2;
                if (hosts == null || hosts.size() == 0) {
                    str2 = str;
                } else {
                    str2 = (String) httpDns.hosts.get(0);
                }
                // keep the resolved host name only when it is the DNS service's first host
                if (!TextUtils.equals(hostName, str2)) {
                    hostName = parse;
                }
                interceptors.add(new HostRewriteInterceptor(httpRequest2, hostName));
                String hostAddress = resolve.get(0).getHostAddress();
                HttpRequest httpRequest3 = request;
                // The tag is the URL with every occurrence of the host replaced by the first
                // resolved address. ExecuteRequestTask sends to the tag whenever it is non-empty.
                httpRequest3.tag = httpRequest3.url.replace(parse, hostAddress);
            }
            OkHttpClient.Builder clientBuilder = request.clientBuilder;
            if (HttpRequest.SslSocketHolder.instance == null) {
                HttpRequest.SslSocketHolder.instance = new HttpRequest.SslSocketHolder();
            }
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            clientBuilder.sslSocketFactory(HttpRequest.SslSocketHolder.instance.socketFactory, trustManager);
            Request.Builder builder = request.requestBuilder;
            // Accept is added only when a callback exists to receive the response.
            if (builder != null && request.callback != null) {
                builder.addHeader("Accept", "application/json");
            }
            request.handler.post(new ExecuteRequestTask(request));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
