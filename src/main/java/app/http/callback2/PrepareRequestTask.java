/*
 * Readies a request before sending. It resolves the URL's host through the shared DNS service.
 * When an address comes back, it adds a HostRewriteInterceptor with a host name and stores in tag
 * the URL with the host swapped for the IP. It then sets the client's SSL socket factory with the
 * platform default trust manager, adds an Accept header and posts an ExecuteRequestTask on the
 * request's handler. Any exception is printed and the request is not sent.
 */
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

public class PrepareRequestTask implements Runnable {
    public final HttpRequest request;

    public PrepareRequestTask(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    @Override
    public void run() {
        try {
            String host = Uri.parse(request.url).getHost();
            // The DNS singleton is created lazily; the same check is repeated before its hosts are
            // read below.
            if (FenvetixHttpDns.instance == null) {
                FenvetixHttpDns.instance = new FenvetixHttpDns();
            }
            List<InetAddress> addresses = FenvetixHttpDns.instance.resolve(true, host);
            if (addresses != null && addresses.size() != 0) {
                // Only the first resolved address is used, both for the host name and for the IP
                // written into tag.
                String hostName = addresses.get(0).getHostName();
                List<Interceptor> interceptors = request.clientBuilder.interceptors();
                if (FenvetixHttpDns.instance == null) {
                    FenvetixHttpDns.instance = new FenvetixHttpDns();
                }
                FenvetixHttpDns httpDns = FenvetixHttpDns.instance;
                List<String> hosts = httpDns.hosts;
                String firstHost;
                // With no DNS hosts, firstHost is empty, so the interceptor gets the URL's own
                // host unless the resolved name is also empty.
                if (hosts == null || hosts.size() == 0) {
                    firstHost = "";
                } else {
                    firstHost = httpDns.hosts.get(0);
                }
                // keep the resolved host name only when it is the DNS service's first host
                if (!TextUtils.equals(hostName, firstHost)) {
                    hostName = host;
                }
                interceptors.add(new HostRewriteInterceptor(request, hostName));
                String hostAddress = addresses.get(0).getHostAddress();
                request.tag = request.url.replace(host, hostAddress);
            }
            OkHttpClient.Builder clientBuilder = request.clientBuilder;
            if (HttpRequest.SslSocketHolder.instance == null) {
                HttpRequest.SslSocketHolder.instance = new HttpRequest.SslSocketHolder();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            clientBuilder.sslSocketFactory(HttpRequest.SslSocketHolder.instance.socketFactory, trustManager);
            Request.Builder builder = request.requestBuilder;
            if (builder != null && request.callback != null) {
                builder.addHeader("Accept", "application/json");
            }
            request.handler.post(new ExecuteRequestTask(request));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
