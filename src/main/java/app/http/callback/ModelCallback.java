/*
 * Fixes the callback's result type to HttpResponse by copying the status code, status message and
 * body text from the Retrofit response. Subclasses then only implement onSuccess and onFail.
 */
package app.http.callback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.http.model.HttpResponse;

public abstract class ModelCallback extends HttpCallback<HttpResponse> {
    private HttpResponse getResponse(Response<ResponseBody> response){
        // A null response yields null instead of an empty HttpResponse.
        if(response==null) return null;
        HttpResponse httpResponse=new HttpResponse();
        httpResponse.code=response.code();
        httpResponse.message=response.message();
        ResponseBody body=response.body();
        if(body!=null){
            try {
                // string() reads the whole body into memory. On a read error, body stays null
                // while code and message remain set.
                httpResponse.body=body.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return httpResponse;
    }

    @Override
    public HttpResponse parseResponse(Response<ResponseBody> response) {
        return getResponse(response);
    }
}
