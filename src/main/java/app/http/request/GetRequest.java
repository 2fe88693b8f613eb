/*
 * Builds a GET call for the stored URL and headers through the shared Retrofit instance.
 */
package app.http.request;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.http.HttpClient;
import app.http.api.ApiService;

public class GetRequest extends BaseRequest {
    public GetRequest(String url, Map<String, String> headers, Map<String, String> params) {
        super(url, headers, params);
    }

    @Override
    public Call<ResponseBody> execute(ApiService apiService) {
        if (apiService == null) return null;
        // Retrofit rejects a null @HeaderMap, so an empty map is substituted. This also replaces
        // the field for later executions.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return apiService.get(url, headers);
    }

    @Override
    public ApiService createService() {
        // Reading the holder forces HttpClient's single instance to be created before the static
        // retrofit field is used.
        HttpClient httpClient=HttpClient.ClientHolder.instance;
        Objects.requireNonNull(httpClient);
        return HttpClient.retrofit.create(ApiService.class);
    }
}
