/*
 * Sends a prepared request with OkHttp. It copies the URL onto the callback and picks the HTTP
 * verb from the method's enum position. It then sets the target URL and body on the shared
 * Request.Builder, builds a client from the request's OkHttpClient.Builder and enqueues the call
 * with the request's callback. The target is tag when set, which PrepareRequestTask fills with the
 * URL rewritten to a resolved IP; otherwise it is the plain url. Nothing is sent when either
 * builder is null.
 */
package app.http.callback2;

import android.text.TextUtils;

import com.belrivio.net.HttpRequest;

import java.util.Iterator;

import app.common.presenter.StringUtil2;
import okhttp3.Call;
import okhttp3.Request;

public class ExecuteRequestTask implements Runnable {
    public final HttpRequest request;

    public ExecuteRequestTask(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    @Override
    public void run() {
        // The callback records the original url, not the IP-rewritten tag.
        ExecuteRequestTask.this.request.callback.url = ExecuteRequestTask.this.request.url;
        // Ordinal 0 is handled as GET, 1 as POST, 2 as PUT and 3 as DELETE; any other ordinal
        // sends nothing.
        int method = ExecuteRequestTask.this.request.method.ordinal();
        if (method != 0) {
            if (method != 1) {
                if (method != 2) {
                    if (method == 3 && ExecuteRequestTask.this.request.requestBuilder != null) {
                        if (ExecuteRequestTask.this.request.clientBuilder != null) {
                            Request.Builder builder = ExecuteRequestTask.this.request.requestBuilder.url(TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag);
                            // The Request built here is discarded. The builder keeps the DELETE
                            // method and its body, and is built again for the call below.
                            builder.delete(ExecuteRequestTask.this.request.buildRequestBody(ExecuteRequestTask.this.request.params)).build();
                            Call call = ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build());
                            // callback.execute() completes before enqueue, so its work is done
                            // before any response can arrive.
                            ExecuteRequestTask.this.request.callback.execute();
                            call.enqueue(ExecuteRequestTask.this.request.callback);
                        }
                    }
                } else if (ExecuteRequestTask.this.request.requestBuilder != null) {
                    if (ExecuteRequestTask.this.request.clientBuilder != null) {
                        Request.Builder builder = ExecuteRequestTask.this.request.requestBuilder.url(TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag);
                        builder.put(ExecuteRequestTask.this.request.buildRequestBody(ExecuteRequestTask.this.request.params)).build();
                        Call call = ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build());
                        ExecuteRequestTask.this.request.callback.execute();
                        call.enqueue(ExecuteRequestTask.this.request.callback);
                    }
                }
            } else if (ExecuteRequestTask.this.request.requestBuilder != null) {
                if (ExecuteRequestTask.this.request.clientBuilder != null) {
                    Request.Builder builder = ExecuteRequestTask.this.request.requestBuilder.url(TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag);
                    builder.post(ExecuteRequestTask.this.request.buildRequestBody(ExecuteRequestTask.this.request.params)).build();
                    // POST is enqueued directly; callback.execute() is not called on this path.
                    ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build()).enqueue(ExecuteRequestTask.this.request.callback);
                }
            }
        } else if (ExecuteRequestTask.this.request.requestBuilder != null) {
            if (ExecuteRequestTask.this.request.clientBuilder != null) {
                // GET carries the parameters in the query string rather than in a body.
                String baseUrl = TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag;
                RequestParams params = ExecuteRequestTask.this.request.params;
                String url = null;
                if (baseUrl != null) {
                    // Only spaces are escaped in the base URL; parameter names and values are
                    // encoded separately below with the params charset.
                    url = baseUrl.replace(" ", "%20");
                    if (params != null) {
                        String charset = params.charset;
                        StringBuilder sb = new StringBuilder();
                        // Parameters come from listAllParams: string parameters first, then
                        // flattened object parameters. File and stream parameters are not part of
                        // the query.
                        Iterator<FormParam> it = params.listAllParams().iterator();
                        // build the query string from all parameters
                        while (it.hasNext()) {
                            NamedValue nextParam = it.next();
                            String encodedName = UrlEncoder.urlEncode(nextParam.getName(), charset);
                            // A parameter without a string value, as flattened object parameters
                            // are, is sent as its object's toString.
                            String encodedValue = UrlEncoder.urlEncode(nextParam.getValue() == null ? nextParam.getObject().toString() : nextParam.getValue(), charset);
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(encodedName);
                            // A null encoded value leaves a bare name with no "=" sign.
                            if (encodedValue != null) {
                                sb.append("=");
                                sb.append(encodedValue);
                            }
                        }
                        String query = sb.toString().trim();
                        if (!query.equals("")) {
                            if (!query.equals("?")) {
                                url = StringUtil2.concatStrings(StringUtil2.newStringBuilderStr(url).append(!url.contains("?") ? "?" : "&").toString(), query);
                            }
                        }
                    }
                }
                ExecuteRequestTask.this.request.requestBuilder.url(url);
                ExecuteRequestTask.this.request.requestBuilder.get().build();
                Call call = ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build());
                ExecuteRequestTask.this.request.callback.execute();
                call.enqueue(ExecuteRequestTask.this.request.callback);
            }
        }
    }
}
