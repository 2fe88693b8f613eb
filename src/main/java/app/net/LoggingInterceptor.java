/*
 * OkHttp interceptor. It reads the outgoing body as text, passes the request on, then reads a copy
 * of the response body and formats the url, method, parameters, status and headers into text. The
 * response is returned unchanged.
 */
package app.net;

import app.common.presenter.StringUtil2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
            RequestBody requestBody = request.body();
            String body = null;
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                // writeTo copies the body into an in-memory buffer so it can be read as text; the
                // request itself goes on as it was.
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Uses the charset named in the content type, falling back to UTF-8; for
                    // example, RequestParams' JSON type gives UTF-8.
                    charset = contentType.charset(UTF8);
                }
                body = buffer.readString(charset);
            }
            // the request and response texts are built but not written anywhere
            StringBuilder builder = StringUtil2.newStringBuilderStr("\n发送请求:")
                    .append(request.url())
                    .append("\n请求方式:").append(request.method())
                    .append("\n请求参数:").append(body == null ? "无" : body);
            builder.toString();
            String requestHeaders = "请求头:" + request.headers();


        // Hands the request to the rest of the chain; an IOException from there passes on to the
        // caller.
        Response response = chain.proceed(request);


            int code = response.code();
            // peekBody copies at most 1024 * 1024 bytes without consuming the body, so the caller
            // still reads the full response; longer bodies are cut at that size only in the copy.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            body = responseBody.string();
            builder = StringUtil2.newStringBuilderStr("\n收到响应:").append(response.request()
                    .url())
                    .append("\n请求code:").append(code)
                    .append("\n响应数据:").append(body);
            builder.toString();
            String responseHeaders = "响应头:" + response.headers();


        return response;
    }
}
