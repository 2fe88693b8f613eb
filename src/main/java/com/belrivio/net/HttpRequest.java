/*
 * Builds and dispatches an HTTP request on OkHttp, holding parameters in a ParamLookup and
 * reporting through a HandlerCallback. send normalizes the URL against ApiRequest.baseUrl() and
 * adds a truncated MAC parameter for transaction endpoints. It can also show a progress dialog on
 * the UI thread, then hands the request to a PrepareRequestTask on a shared thread pool.
 * buildRequestBody turns the same parameters into a JSON or multipart body, and addHeader feeds
 * the shared Request.Builder. SslSocketHolder supplies a TLS socket factory whose certificate
 * checks defer to the platform's default trust manager.
 */
package com.belrivio.net;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenvetix.core2.util.StringUtil;
import com.fenvetix.platform2.common.CommonEncrypt;
import com.fenvetix.ui2.dialog.ProgressDialog;

import app.http.callback2.ApiRequest;
import app.http.callback2.FormParam;
import app.http.callback2.HandlerCallback;
import app.http.callback2.ParamLookup;
import app.http.callback2.PrepareRequestTask;
import app.http.callback2.RequestParams;
import app.http.callback2.ShowProgressTask;
import app.http.util.PermissionComparator;
import app.http.util.PermissionPriorityTable;
import app.device.info.DensityUtil2;
import app.text.util.escape.CharEscaper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {

    public enum RequestMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * JSON is used for parameter-only bodies, octet-stream for file and stream parts, and plain
     * text for the string parts of a multipart form.
     */
    public static final MediaType JSON_TYPE =
            MediaType.parse("application/json; charset=utf-8");
    public static final MediaType OCTET_STREAM_TYPE =
            MediaType.parse("application/octet-stream");
    public static final MediaType TEXT_TYPE =
            MediaType.parse("text/plain; charset=UTF-8");

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Request.Builder requestBuilder = null;
    public String url = null;
    public String tag = null;
    public OkHttpClient.Builder clientBuilder = null;
    public ParamLookup params = null;
    public HandlerCallback callback = null;
    /**
     * Defaults to GET, and send restores GET if it was set to null.
     */
    public RequestMethod method = RequestMethod.GET;
    public Context context = null;

    /**
     * Each instance gets fresh request and client builders, with a 60-second read timeout.
     */
    public HttpRequest(HandlerCallback callback, Context context) {
        super();
        params = new ParamLookup();
        clientBuilder = new OkHttpClient.Builder();
        requestBuilder = new Request.Builder();

        this.callback = callback;
        this.context = context;
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
    }

    /**
     * Replaces each character that CharEscaper reports as escapable with its escaped form and
     * copies the rest unchanged. Null or empty input gives an empty string, never null.
     */
    public static String sanitizeText(String s) {
        if(TextUtils.isEmpty(s)) {
            return "";
        }
        char[] c = s.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for(char ch : c) {
            if(CharEscaper.isEscapable(ch))
                buffer.append(CharEscaper.escape(ch));
            else
                buffer.append(ch);
        }
        return buffer.toString();
    }

    /**
     * Must be called on an ApiRequest, because it casts this to ApiRequest. It links the callback
     * back to this request, prepares the URL and parameters, and returns this so that calls can
     * chain.
     */
    public HttpRequest send() {
        if (method == null) {
            method = RequestMethod.GET;
        }
        final HandlerCallback callback = this.callback;

        callback.request = this;
        ApiRequest apiRequest = (ApiRequest) this;
        String requestUrl = apiRequest.url;
        if(requestUrl == null) requestUrl = "";
        else if(requestUrl.contains("msvr://")) requestUrl = ApiRequest.baseUrl() + requestUrl.substring(7);
        apiRequest.url = requestUrl;
        // A URL still without a scheme is a path under baseUrl(): "user/info" becomes baseUrl() +
        // "user/info", and an empty URL becomes baseUrl() itself.
        if (!apiRequest.url.contains("://")) {
            apiRequest.url = ApiRequest.baseUrl() + apiRequest.url;
        }

        // A MAC is added only when the caller set none and the URL names a trade, cTransaction or
        // qTransaction endpoint outside ewallet.
        if (TextUtils.isEmpty((String)apiRequest.params.find("mac"))
                && (apiRequest.url.contains("trade") || apiRequest.url.contains("cTransaction") || apiRequest.url.contains("qTransaction"))
                && !apiRequest.url.contains("ewallet")) {
            String mac = "";
            List<FormParam> stringParams = apiRequest.params.listStringParams();
            if (stringParams.size() != 0) {
                // Collect the parameters that take part in the MAC, formatting the amount
                ArrayList<FormParam> macParams = new ArrayList<>();
                int size = stringParams.size();
                for (int i = 0; i < size; i++) {
                    String name = stringParams.get(i).name;
                    // Only names that are keys in PermissionPriorityTable.PRIORITIES take part. A
                    // null or blank Amount is left out, and a non-blank one is reformatted with
                    // StringUtil.formatString and written back at the same list position.
                    if (PermissionPriorityTable.PRIORITIES.containsKey(name)) {
                        if ("Amount".equals(name)) {
                            String amount = stringParams.get(i).value;
                            if (amount != null && !"".equals(amount.trim())) {
                                FormParam amountParam = new FormParam("Amount", StringUtil.formatString(amount));
                                macParams.add(amountParam);
                                stringParams.set(i, amountParam);
                            }
                        } else {
                            macParams.add(stringParams.get(i));
                        }
                    } else if ("subbusid".equals(name)) {
                        String subBusinessId = stringParams.get(i).value;
                    }
                }
                if (!macParams.isEmpty()) {
                    int count = macParams.size();
                    if (count > 1) {
                        // With more than one field, PermissionComparator sets the order of the MAC
                        // input instead of insertion order.
                        Collections.sort(macParams, new PermissionComparator());
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < count; i++) {
                        builder.append(macParams.get(i).getValue().trim());
                        if (i != count - 1) {
                            builder.append(" ");
                        }
                    }
                    // Values are trimmed and joined with single spaces, then every character other
                    // than letters, digits, comma, period, space and asterisk is removed: "ab#1"
                    // and "c d" give "ab#1 c d", then "ab1 c d".
                    mac = Pattern.compile("[^0-9A-Za-z,. *]").matcher(builder.toString()).replaceAll("").trim();
                }
            }
            apiRequest.params.listStringParams().toString();
            // termid defaults to an empty string when absent.
            String term = (apiRequest.params.find("termid")) != null ? (String)apiRequest.params.find("termid") : "";
            String macValue = CommonEncrypt.getInstance().generateMac(term, mac);
            // Only a generated value longer than eight characters is used, cut to its first eight;
            // any other result leaves the request without a mac. A 16-character result sends its
            // first 8.
            if (StringUtil.isNotEmpty(macValue) && macValue.length() > 8) {
                macValue = macValue.substring(0, 8);
                apiRequest.params.putString("mac", macValue);
            }
        }

        if (!TextUtils.isEmpty(null)) {
            throw null;
        }

        boolean log_http_switch = apiRequest.url.contains("product/financial");

        RequestParams requestParams = apiRequest.params;
        LinkedList<FormParam> logParams = new LinkedList<>();
        for (Map.Entry<String, String> entry : requestParams.stringParams.entrySet()) {
            logParams.add(new FormParam(entry.getKey(), entry.getValue()));
        }
        String paramText = "\n";
        for (int i = 0; i < logParams.size(); i++) {
            paramText = paramText + logParams.get(i).name + "=" + logParams.get(i).value + "\n";
        }

        // The dialog needs a FragmentActivity that is not finishing. For trade URLs the user
        // cannot cancel it.
        if (apiRequest.showProgress && apiRequest.context != null && apiRequest.context instanceof FragmentActivity &&
                !((FragmentActivity) apiRequest.context).isFinishing()) {

            apiRequest.progressDialog = new ProgressDialog(apiRequest.context);
            if (apiRequest.url.contains("trade")) {
                apiRequest.progressDialog.setCancelable(false);
            }

            // The dialog is shown only when the top activity of the running task has this
            // context's class. A request from an activity that is not on top creates the dialog
            // without displaying it.
            ActivityManager activityManager = (ActivityManager) apiRequest.context.getSystemService(Context.ACTIVITY_SERVICE);
            //获取当前Activity
            ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;

            if (topActivity.getClassName()
                    .equals(apiRequest.context.getClass().getName()))
                ((FragmentActivity) apiRequest.context).runOnUiThread(new ShowProgressTask(apiRequest));
        }

        // this.url is the field normalized above, since apiRequest is this object. Only a
        // non-empty URL is dispatched; otherwise nothing runs, but this is still returned.
        if (this.url == null) {
        } else if (this.url.isEmpty()) {
        } else {
            // callback.execute() runs on the calling thread before the request is queued.
            callback.execute();
            // The shared 20-thread pool in DensityUtil2 is created lazily, and the class-level
            // lock keeps concurrent first calls from creating two pools.
            synchronized (HttpRequest.class) {
                if (DensityUtil2.scheduler == null) {
                    DensityUtil2.scheduler = Executors.newScheduledThreadPool(20);
                }
            }
            DensityUtil2.scheduler.execute(new PrepareRequestTask(this));
        }

        return this;
    }

    // 生成RequestBody
    public RequestBody buildRequestBody(RequestParams requestParams) {
        // The body's shape depends on the parameters. With no files and no streams it is a JSON
        // object. With any file it is a multipart form and stream parameters are not added. With
        // streams only it is a multipart form with each stream read into memory.
        if (requestParams.fileParams.size() == 0 && requestParams.streamParams.size() == 0) {
            // 转换所有当前全部参数，追加到JSON、变为JSONString
            JSONObject json = new JSONObject();
            for (int i = 0; i < requestParams.listAllParams().size(); ++i) {
                FormParam param = requestParams.listAllParams().get(i);

                try {
                    // Each parameter becomes one JSON field, using its string value when non-null
                    // and its object value otherwise. A put failure goes to fail.
                    json.put(param.name, param.value != null ? param.value : param.object);
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.fail(new OkhttpParamException(e.getMessage()));
                }
            }

            if(json.toString().length() <= 2500) {
                json.toString();
            }

            RequestBody requestBody = RequestBody.create(JSON_TYPE, json.toString());
            return requestBody;
        } else {
            if (requestParams.fileParams.size() != 0) {
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);

                // String parameters become plain-text form fields named after the parameter.
                for (int i = 0; i < requestParams.listStringParams().size(); i++) {
                    FormParam param = requestParams.listStringParams().get(i);
                    multipartBuilder
                            .addPart(
                                    Headers.of(
                                            "Content-Disposition",
                                            "form-data; name=\"" + param.name + "\""
                                    ), RequestBody.create(TEXT_TYPE, param.value));
                }

                ConcurrentHashMap<String, RequestParams.FilePart> files = requestParams.fileParams;
                // Each file becomes a binary part whose filename is the literal text "null". Part
                // order follows the map's iteration order, which ConcurrentHashMap does not
                // define.
                for (String name : files.keySet()) {
                    RequestParams.FilePart filePart = files.get(name);
                    if (filePart != null) {
                        new StringBuilder("value:").append(filePart);
                        multipartBuilder
                                .addPart(
                                        Headers.of(
                                                "Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"null\"",
                                                "Content-Transfer-Encoding", "binary"
                                        ), RequestBody.create(OCTET_STREAM_TYPE, filePart.file));
                    }
                }

                RequestBody requestBody = multipartBuilder.build();
                return requestBody;
            } else {
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);

                for (int i = 0; i < requestParams.listStringParams().size(); i++) {
                    FormParam param = requestParams.listStringParams().get(i);
                    multipartBuilder
                            .addPart(
                                    Headers.of(
                                            "Content-Disposition",
                                            "form-data; name=\"" + param.name + "\""

                                    ), RequestBody.create(TEXT_TYPE, param.value));
                }

                ConcurrentHashMap<String, RequestParams.StreamPart> streams = requestParams.streamParams;
                // Stream parts follow the same naming and undefined order as file parts, but carry
                // the buffered bytes instead of the file.
                for (String name : streams.keySet()) {
                    RequestParams.StreamPart streamPart = streams.get(name);
                    ByteArrayOutputStream byteArrayOutputStream = null;
                    if (streamPart != null) {
                        try {
                            InputStream inputStream = streamPart.stream;
                            // The whole stream is buffered in memory in 1 KB chunks before the
                            // part is built. It is closed on reaching end of stream or on a read error.
                            byte[] buffer = new byte[1024];
                            byteArrayOutputStream = new ByteArrayOutputStream();

                            while (true) {
                                int count = inputStream.read(buffer);
                                if (count == -1) {
                                    inputStream.close();
                                    break;
                                }
                                byteArrayOutputStream.write(buffer, 0, count);
                            }
                        } catch (IOException e) {
                            try {
                                streamPart.stream.close();
                            } catch (IOException ignored) {
                            }
                            e.printStackTrace();
                            this.fail(new OkhttpParamException(e.getMessage()));
                        }
                        multipartBuilder
                                .addPart(
                                        Headers.of(
                                                "Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"" +
                                                        "null" +
                                                "\"",
                                                "Content-Transfer-Encoding", "binary"
                                        ), RequestBody.create(OCTET_STREAM_TYPE, byteArrayOutputStream.toByteArray()));
                    }
                }

                RequestBody requestBody = multipartBuilder.build();
                return requestBody;
            }
        }
    }

    /**
     * Name and value both pass through sanitizeText, so null becomes an empty string and escapable
     * characters are replaced before OkHttp sees them. Returns this for chaining.
     */
    public HttpRequest addHeader(String name, String value) {
        name = sanitizeText(name);
        value = sanitizeText(value);
        this.requestBuilder.addHeader(name, value);
        return this;
    }

    public void fail(BaseException exception) {
        throw null;
    }

    /**
     * Builds its TLS socket factory once per instance. If setup throws, the error is printed and
     * socketFactory stays null.
     */
    public static class SslSocketHolder {
        /**
         * Each client or server check fetches the platform's default X509 trust manager and
         * delegates to it, so a chain that manager rejects raises CertificateException here too.
         * getAcceptedIssuers reports an empty array.
         */
        public TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                systemTrustManager().checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                systemTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        public SSLSocketFactory socketFactory;
        public static SslSocketHolder instance;

        public SslSocketHolder() {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The platform's default trust manager, used to validate certificate chains
        private static X509TrustManager systemTrustManager() throws CertificateException {
            // Initializing the factory with a null KeyStore loads the platform's default trust
            // store, and the first X509TrustManager it offers is returned. Any lookup failure
            // surfaces as CertificateException, so the chain being checked is rejected.
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }
    }
}
