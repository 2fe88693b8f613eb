/*
 * Sends either a URL-encoded form or a multipart upload, depending on whether any files were
 * given. With no files, params become plain form fields. Otherwise params become text parts and
 * each existing file becomes a file part under fileKey. Those parts are then passed to the
 * multipart endpoint.
 */
package app.http.request;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import app.http.HttpClient;
import app.http.api.ApiService;

public class MultipartRequest extends BaseRequest {
    public List<File> files;
    public String fileKey;
    /**
     * Shared default media type for file parts.
     */
    public static MediaType formMediaType = MediaType.parse("multipart/form-data");
    public MediaType contentType = null;

    public MultipartRequest(String url, Map<String, String> headers, Map<String, String> params, MediaType contentType, List<File> files, String fileKey) {
        super(url, headers, params);
        this.files = files;
        this.fileKey = fileKey;
        // A null or empty key falls back to "file", so every file part is sent under one field
        // name.
        if (TextUtils.isEmpty(this.fileKey)) {
            this.fileKey = "file";
        }
    }

    @Override
    public Call<ResponseBody> execute(ApiService apiService) {
        if(apiService==null) return null;
        // A null or empty list takes the form path. Both maps are replaced by empty ones because
        // Retrofit rejects a null @FieldMap or @HeaderMap.
        if(files==null||files.size()==0){
            if(params==null){
                params=new HashMap<>();
            }

            if(headers==null){
                headers=new HashMap<>();
            }
            return apiService.postForm(url,params,headers);
        }
        if (contentType == null) {
            contentType = MultipartRequest.formMediaType;
        }
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, params.get(key));
            }
        }

        for (File file : files) {
            // Null and missing files are skipped. For example, [a.jpg, null, gone.png] with only
            // a.jpg on disk yields one part named file with filename a.jpg.
            if(file!=null&&file.exists()){
                builder.addFormDataPart(fileKey,file.getName(),RequestBody.create(contentType,file));
            }
        }
        // OkHttp throws IllegalStateException here when no parts remain, that is, when there are
        // no params and no existing file.
        MultipartBody multipartBody = builder.build();
        // Only the parts are passed on, and Retrofit's @Multipart endpoint builds its own body
        // from them.
        List<MultipartBody.Part> parts = multipartBody.parts();
        if(params==null){
            params=new HashMap<>();
        }

        if(headers==null){
            headers=new HashMap<>();
        }
        return apiService.uploadMultipart(url,parts,headers);
    }

    @Override
    public ApiService createService() {
        HttpClient httpClient=HttpClient.ClientHolder.instance;
        Objects.requireNonNull(httpClient);
        return HttpClient.retrofit.create(ApiService.class);
    }
}
