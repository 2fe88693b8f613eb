/*
 * Gathers request parameters in four concurrent maps and turns them into an OkHttp request body.
 * buildBody picks the format from the content. With no file or stream entries it merges fields and
 * objects into one JSON object sent as application/json. Otherwise it builds a multipart/form-data
 * body with one part per field. addField and addObject fill the maps and return the form for
 * chaining, and toString gives a JSON summary of fields, streams and files.
 */
package app.net.form;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipartForm {

    /**
     * Content type of the body buildBody sends when files and streams are both empty.
     */
    public final static MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public final static MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");
    /**
     * In the multipart branch each field's value is sent as a part of this type.
     */
    public final static MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    /**
     * 文本请求参数
     */
    public final ConcurrentHashMap<String, String> fields
            = new ConcurrentHashMap<>();

    /**
     * 网络流请求参数
     */
    public final ConcurrentHashMap<String, StreamPart> streams
            = new ConcurrentHashMap<>();

    /**
     * 文件请求参数
     */
    public final ConcurrentHashMap<String, FilePart> files
            = new ConcurrentHashMap<>();

    /**
     * JSON请求参数
     */
    public final ConcurrentHashMap<String, Object> objects
            = new ConcurrentHashMap<>();


    /**
     * The format depends only on the two size checks. A single stream or file entry moves every
     * field into the multipart form and leaves objects out, because only the JSON branch reads
     * objects.
     */
    public RequestBody buildBody() {

        /**
         * 创建存储请求参数的表单
         */
        RequestBody requestBody0 ;

        //若没有文件参数,则进行JSON请求
        if (files.size() == 0 && streams.size() == 0) {

            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry
                    : fields.entrySet()) {

                // An entry that put rejects is dropped, and the remaining entries are still added.
                try {
                    //JSON请求参数
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {

                }
            }
            // This loop runs after the field loop, so on a shared key the object value replaces
            // the field value: field a="1" and object a=2 give {"a":2}.
            for (Map.Entry<String, Object> entry
                    : objects.entrySet()) {

                try {
                    //JSON请求参数
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {

                }
            }
            //转换成文本对象
            requestBody0 = RequestBody
                    .create(JSON_TYPE, jsonObject.toString());
        }

        else {
            final MultipartBody.Builder formBuilder
                    = new MultipartBody.Builder();

            // Without this, OkHttp's builder labels the body multipart/mixed; FORM makes it
            // multipart/form-data.
            formBuilder.setType(MultipartBody.FORM);

            for (Map.Entry<String, String> entry
                    : fields.entrySet()) {

                // Each field becomes its own part, named by its key in the Content-Disposition
                // header.
                formBuilder.addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"" + entry.getKey() + "\""),
                        RequestBody.create(TEXT_TYPE, entry.getValue()));
            }

            if (files.size() > 0) {
                for (Map.Entry<String, FilePart> entry
                        : files.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }

                    // a file part carries no file, so the body is built from null
                    formBuilder.addPart(
                            Headers.of("Content-Disposition",
                                    "form-data; name=\"" + entry.getKey() +
                                            "\"; filename=\"null\"",
                                    "Content-Transfer-Encoding", "binary"),

                            RequestBody.create(OCTET_STREAM_TYPE,
                                    (File) null));
                }
            }

            if (streams.size() > 0) {
                for (Map.Entry<String, StreamPart> entry
                        : streams.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }

                    // a stream part cannot be added
                    throw new NullPointerException();
                }
            }

            requestBody0 = formBuilder.build();

        }

        return requestBody0;

    }


    /**
     * A null value is skipped, and a repeated key overwrites the earlier value. Only the JSON
     * branch of buildBody reads these entries; toString leaves them out.
     */
    public MultipartForm addObject(String key, Object value) {
        if (value != null) {
            objects.put(key, value);
        }
        return this;
    }


    /**
     * Does nothing when the key or value is null, since ConcurrentHashMap would throw on either; a
     * repeated key replaces the old value.
     */
    public MultipartForm addField(String key, String value) {
        if (key != null && value != null) {
            fields.put(key, value);
        }
        return this;
    }


    @Override
    public String toString() {
        // Fields keep their values, while stream and file entries appear only as the markers
        // "STREAM" and "FILE". The loops run fields, then streams, then files, so a key present in
        // both fields and files ends as "FILE".
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry
                : fields.entrySet()) {

            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (Map.Entry<String, StreamPart> entry
                : streams.entrySet()) {

            try {
                jsonObject.put(entry.getKey(), "STREAM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (Map.Entry<String, FilePart> entry
                : files.entrySet()) {

            try {
                jsonObject.put(entry.getKey(), "FILE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }


    /**
     * Holds no state; only the presence of an entry in streams or files affects buildBody and
     * toString.
     */
    public static class StreamPart {

    }


    public static class FilePart {

    }


}
