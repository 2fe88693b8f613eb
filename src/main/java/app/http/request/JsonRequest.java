/*
 * Builds a POST whose body is the content string. The body is sent with the given media type, or
 * as JSON when none is given, through the shared Retrofit instance.
 */
package app.http.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import app.http.HttpClient;
import app.http.api.ApiService;

public class JsonRequest extends BaseRequest {
    /**
     * Default media type, used when the constructor receives a null contentType.
     */
    public MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public MediaType contentType = null;
    public String content;

    public JsonRequest(String url, Map<String, String> headers, Map<String, String> params, MediaType contentType, String content) {
        super(url, headers, params);
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public Call<ResponseBody> execute(ApiService apiService) {
        if(apiService==null) return null;
        // The default is written back into contentType, so later executions reuse it.
        if(contentType==null){
            contentType=jsonMediaType;
        }
        // Null or empty content is rejected before any call exists. The exception therefore
        // surfaces synchronously from RequestExecutor.execute on the caller's thread.
        if(TextUtils.isEmpty(content)){
            throw new IllegalArgumentException("content is null");
        }
        // Retrofit rejects a null @HeaderMap, so an empty map replaces it.
        if(headers==null){
            headers=new HashMap<>();
        }
        // OkHttp encodes the text with the charset named in the media type, which is UTF-8 for the
        // default.
        return apiService.postBody(url,RequestBody.create(contentType,content),headers);
    }

    @Override
    public ApiService createService() {
        HttpClient httpClient=HttpClient.ClientHolder.instance;
        Objects.requireNonNull(httpClient);
        return HttpClient.retrofit.create(ApiService.class);
    }
}
