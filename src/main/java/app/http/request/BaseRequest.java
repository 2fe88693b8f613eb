/*
 * Describes one request by its URL, headers and parameters. Subclasses supply the ApiService and
 * build the Retrofit Call from these fields, and RequestExecutor then enqueues that Call.
 */
package app.http.request;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.http.api.ApiService;

public abstract class BaseRequest {
    public String url;
    public Map<String, String> headers;
    public Map<String, String> params;

    public BaseRequest(String url, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    public abstract ApiService createService();

    /**
     * Implementations return null when given a null service.
     */
    public abstract Call<ResponseBody> execute(ApiService apiService);
}
