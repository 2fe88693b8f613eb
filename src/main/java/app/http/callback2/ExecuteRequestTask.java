package app.http.callback2;

import android.text.TextUtils;

import com.belrivio.net.HttpRequest;

import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import app.common.presenter.StringUtil2;
import okhttp3.Call;
import okhttp3.Request;

/**
 * Sends the request using the method's ordinal: 0 GET, 1 POST, 2 PUT, 3 DELETE. Nothing is sent
 * unless both builders are set.
 */
public class ExecuteRequestTask implements Runnable {
    public final HttpRequest request;

    public ExecuteRequestTask(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    @Override
    public void run() {
        // The callback gets the original URL even when the request goes to the address-based tag
        // URL.
        ExecuteRequestTask.this.request.callback.url = ExecuteRequestTask.this.request.url;
        int i = ExecuteRequestTask.this.request.method.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3 && ExecuteRequestTask.this.request.requestBuilder != null) {
                        if (ExecuteRequestTask.this.request.clientBuilder != null) {
                            // The address-based tag URL from PrepareRequestTask takes precedence
                            // over the original URL when it is non-empty.
                            Request.Builder build = ExecuteRequestTask.this.request.requestBuilder.url(TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag);
                            RequestParams requestParams = ExecuteRequestTask.this.request.params;
                            build.delete(ExecuteRequestTask.this.request.buildRequestBody(requestParams)).build();
                            Call call = ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build());
                            ExecuteRequestTask.this.request.callback.execute();
                            call.enqueue(ExecuteRequestTask.this.request.callback);
                        }
                    }
                } else if (ExecuteRequestTask.this.request.requestBuilder != null) {
                    if (ExecuteRequestTask.this.request.clientBuilder != null) {
                        Request.Builder build2 = ExecuteRequestTask.this.request.requestBuilder.url(TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag);
                        RequestParams requestParams2 = ExecuteRequestTask.this.request.params;
                        build2.put(ExecuteRequestTask.this.request.buildRequestBody(requestParams2)).build();
                        Call call = ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build());
                        ExecuteRequestTask.this.request.callback.execute();
                        call.enqueue(ExecuteRequestTask.this.request.callback);
                    }
                }
            } else if (ExecuteRequestTask.this.request.requestBuilder != null) {
                if (ExecuteRequestTask.this.request.clientBuilder != null) {
                    Request.Builder build3 = ExecuteRequestTask.this.request.requestBuilder.url(TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag);
                    RequestParams requestParams3 = ExecuteRequestTask.this.request.params;
                    build3.post(ExecuteRequestTask.this.request.buildRequestBody(requestParams3)).build();
                    // Unlike the other methods, POST enqueues without calling callback.execute()
                    // first.
                    ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build()).enqueue(ExecuteRequestTask.this.request.callback);
                }
            }
        } else if (ExecuteRequestTask.this.request.requestBuilder != null) {
            if (ExecuteRequestTask.this.request.clientBuilder != null) {
                String str = TextUtils.isEmpty(ExecuteRequestTask.this.request.tag) ? ExecuteRequestTask.this.request.url : ExecuteRequestTask.this.request.tag;
                RequestParams params = ExecuteRequestTask.this.request.params;
                String str2 = null;
                if (str != null) {
                    // Spaces are the only characters escaped in the base URL. The rest is sent as
                    // given.
                    str2 = str.replace(" ", "%20");
                    if (params != null) {
                        // GET carries every parameter in the query string. Object parameters are
                        // flattened into bracketed names, and empty strings are included.
                        List<FormParam> params2 = params.listAllParams();
                        String str3 = params.charset;
                        BitSet unreservedChars = UrlEncoder.unreservedChars;
                        StringBuilder sb = new StringBuilder();
                        Iterator<FormParam> it = params2.iterator();
                        // build the query string from all parameters
                        while (it.hasNext()) {
                            NamedValue nextParam = it.next();
                            String urlEncode = UrlEncoder.urlEncode(nextParam.getName(), str3);
                            // A null value falls back to the object's toString, so an object
                            // parameter must itself be non-null.
                            String str4 = UrlEncoder.urlEncode(nextParam.getValue() == null ? nextParam.getObject().toString() : nextParam.getValue(), str3);
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(urlEncode);
                            // A null encoded value adds only the name, with no "=".
                            if (str4 != null) {
                                sb.append("=");
                                sb.append(str4);
                            }
                        }
                        String url3 = sb.toString().trim();
                        // An empty query leaves the URL unchanged. Otherwise the query follows
                        // "?", or "&" when the URL already contains "?".
                        if (!url3.equals("")) {
                            if (!url3.equals("?")) {
                                str2 = StringUtil2.concatStrings(StringUtil2.newStringBuilderStr(str2).append(!str2.contains("?") ? "?" : "&").toString(), url3);
                            }
                        }
                    }
                }
                ExecuteRequestTask.this.request.requestBuilder.url(str2);
                ExecuteRequestTask.this.request.requestBuilder.get().build();
                Call call = ExecuteRequestTask.this.request.clientBuilder.build().newCall(ExecuteRequestTask.this.request.requestBuilder.build());
                ExecuteRequestTask.this.request.callback.execute();
                call.enqueue(ExecuteRequestTask.this.request.callback);
            }
        }
    }
}
