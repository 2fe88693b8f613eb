/*
 * Runs one BaseRequest asynchronously. The request builds its ApiService and its Call, the Call is
 * enqueued, and Retrofit's result is routed to the HttpCallback's onSuccess or onFail.
 */
package app.http.call;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.http.callback.HttpCallback;
import app.http.request.BaseRequest;

public class RequestExecutor {
    public BaseRequest request;
    public Call<ResponseBody> call;

    public RequestExecutor(BaseRequest request) {
        this.request = request;
    }

    public void execute(final HttpCallback callback) {
        // The call is kept in the public call field. If that call is cancelled, neither handler
        // below notifies the callback.
        call=request.execute(request.createService());
        if (call != null) {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    //cancel requet
                    if (call.isCanceled()) {
                        return;
                    }
                    // Only 2xx codes count as success, and parseResponse converts the raw response
                    // before onSuccess runs. Any other code reaches onFail with the HTTP code and
                    // message.
                    if (response.isSuccessful()) {
                        callback.onSuccess(callback.parseResponse(response));
                    } else {
                        callback.onFail(response.code(), response.message(), new IllegalArgumentException(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    //cancel requet
                    if (call.isCanceled()) {
                        return;
                    }
                    // Transport failures have no HTTP status, so -1 stands as the code.
                    callback.onFail(-1, t.getMessage(), t);
                }
            });
        } else {
            // Reached when the request's execute returns null, for example when it was given a
            // null service.
            throw new IllegalArgumentException("buildRequest is null");
        }
    }

}
