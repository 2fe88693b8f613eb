/*
 * Collects request fields and turns them into an OkHttp body. With only text fields, the body is a
 * JSON object of string values; if any file or stream part exists, it is a multipart form.
 * toString renders the same fields as JSON, with "STREAM" and "FILE" markers for the other parts.
 * Concurrent maps let several threads call put, but their iteration order is not put order, so key
 * order in the output can differ.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    public static final MediaType STREAM_TYPE = MediaType.parse("application/octet-stream");

    /**
     * ConcurrentHashMap rejects null keys and values, which is why put filters them out.
     */
    public final ConcurrentHashMap<String, String> fields = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, StreamPart> streams = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, FilePart> files = new ConcurrentHashMap<>();

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=UTF-8");


    public RequestParams() {
        new ConcurrentHashMap<>();
    }

    /**
     * Returns this so calls can be chained. A null key or value is ignored with no error, and
     * putting the same key twice keeps the last value.
     */
    public RequestParams put(String key, String value) {
        if (key != null && value != null) {
            fields.put(key, value);
        }
        return this;
    }

    public static class FilePart {

    }

    public static class StreamPart {

    }


    public RequestBody toRequestBody() {
        // Example: put("appId", "x") and put("slIds", "a,b") give {"appId":"x","slIds":"a,b"} in
        // some key order, sent as application/json with utf-8.
        if (files.size() == 0 && streams.size() == 0) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    // A JSONException skips only that one field; the rest are still written.
                    e.toString();
                }
            }
            return RequestBody.create(JSON_TYPE, json.toString());
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // FORM makes the body multipart/form-data. Each text field becomes a part with a
            // Content-Disposition header giving its name and a text/plain UTF-8 body.
            builder = builder.setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\""),
                        RequestBody.create(TEXT_TYPE, entry.getValue()));
            }
            //文件上传 暂未使用
            if (files.size() > 0) {
                for (Map.Entry<String, FilePart> entry : files.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    // a file part holds no file, so the name is "null" and the body comes from a null file
                    Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\"; filename=\"null\"", "Content-Transfer-Encoding", "binary");
                    builder.addPart(headers, RequestBody.create(STREAM_TYPE, (File) null));
                }
            }
            //二进制流 暂未使用
            if (streams.size() > 0) {
                for (Map.Entry<String, StreamPart> entry : streams.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    new ByteArrayOutputStream();
                    // a stream part holds no bytes to write
                    throw new NullPointerException();
                }
            }
            return builder.build();
        }
    }

    @Override
    public String toString() {
        // If a stream or file key equals a field key, the marker replaces the field's value, since
        // a later JSONObject put overwrites an earlier one.
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (Map.Entry<String, StreamPart> entry : streams.entrySet()) {
            try {
                json.put(entry.getKey(), "STREAM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (Map.Entry<String, FilePart> entry : files.entrySet()) {
            try {
                json.put(entry.getKey(), "FILE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json.toString();
    }
}
