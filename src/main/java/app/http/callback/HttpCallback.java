/*
 * Base for response handlers. parseResponse converts the raw Retrofit response into T, which
 * RequestExecutor hands to onSuccess. Failures go to onFail.
 */
package app.http.callback;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class HttpCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg, Throwable throwable);

    public void progress(float progress, long total) {

    }

    public abstract T parseResponse(Response<ResponseBody> response);
}
