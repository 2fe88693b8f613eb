/*
 * Declares the four Retrofit endpoints that the request classes call. Each method takes its full
 * URL per call through @Url, so no path is fixed here, and takes extra headers through @HeaderMap.
 * Each returns a call on the raw ResponseBody and leaves parsing to the callback.
 */
package app.http.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The params map is sent as URL-encoded form fields in the POST body.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> postBody(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * Receives parts that are already built, and Retrofit assembles them into a multipart body.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadMultipart(@Url String url, @Part List<MultipartBody.Part> parts, @HeaderMap Map<String, String> headers);

}
