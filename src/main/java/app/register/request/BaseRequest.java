package app.register.request;

import android.content.Context;

import com.belrivio.net.HttpRequest;
import com.fenvetix.lklbase.utils.AppContextUtil;

import app.http.callback2.ApiRequest;
import app.http.callback2.NamedValue;
import app.http.callback2.ResultListener;

import java.util.List;
import java.util.Map;

/**
 * Sends the register module's requests to the old platform's backend (ApiRequest: its base URL,
 * headers and retCode/retMsg/retData answers) and hands the answer to the listener.
 */
public class BaseRequest {

    public Context context;

    public void init() {
        context = AppContextUtil.INSTANCE.getContext();
    }

    /** A POST of the form parameters, without a progress dialog. */
    public void request(String url, List<NamedValue> params, ResultListener listener) {
        requestWithFiles(url, params, null, HttpRequest.RequestMethod.POST, listener, false);
    }

    /** A GET of the address (its parameters, if any, sent as well). */
    public void sendRequest(String url, List<NamedValue> params, ResultListener listener) {
        requestWithFiles(url, params, null, HttpRequest.RequestMethod.GET, listener, false);
    }

    /** The form parameters and the files' contents (by name) in one request. */
    public void requestWithFiles(String url, List<NamedValue> params, Map<String, String> files,
                                 HttpRequest.RequestMethod method, ResultListener listener, boolean showProgress) {
        ApiRequest request = ApiRequest.create(showProgress ? context : null, url, method, showProgress);
        for (NamedValue param : params) {
            request.params.putString(param.getName(), param.getValue());
        }
        if (files != null) {
            for (Map.Entry<String, String> file : files.entrySet()) {
                request.params.putString(file.getKey(), file.getValue());
            }
        }
        request.setCallback(listener);
        request.send();
    }
}
