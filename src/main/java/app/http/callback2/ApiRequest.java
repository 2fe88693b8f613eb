/*
 * Builds requests for the app backend on the shared HttpRequest base. The constructor fills in
 * fixed, device, token and location headers. The static factories set the URL, the method and
 * whether a progress dialog belongs to the call. setCallback wraps a ResultListener in an
 * HttpResponseCallback. fail closes the progress dialog for requests that show one, and
 * dismissProgress hides it on the UI thread of the request's activity.
 */
package app.http.callback2;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.fenvetix.appcomponent.lakalaweex.util.DeviceUtil;
import com.fenvetix.lklbase.utils.AppContextUtil;
import com.fenvetix.lklbase.utils.AppUtil;
import com.fenvetix.ui2.dialog.ProgressDialog;
import com.module.location.LocationManager;
import com.belrivio.net.BaseException;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpException;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.OkhttpParamException;
import com.belrivio.net.ResultServices;
import com.belrivio.net.exception.TradeException;

import app.common.presenter.StringUtil2;
import app.common.ChannelMapper;
import app.device.info.AppConfig;

import java.util.UUID;

public class ApiRequest extends HttpRequest {
    /**
     * Copied once from AppConfig when the class loads, so later changes to AppConfig.baseUrl are
     * not seen here.
     */
    public static String BASE_URL = AppConfig.baseUrl;
    public ProgressDialog progressDialog;
    public boolean showProgress;

    /**
     * BASE_URL, or, with the system property dorledex.backend set (e.g. http://127.0.0.1:8080/),
     * that server with BASE_URL's path kept.
     */
    public static String baseUrl() {
        String backend = System.getProperty("dorledex.backend");
        if (backend == null || backend.isEmpty()) {
            return BASE_URL;
        }
        return backend.replaceAll("/+$", "") + java.net.URI.create(BASE_URL).getPath();
    }

    /**
     * showProgress makes fail and DismissProgressTask close progressDialog; ShowProgressTask needs
     * progressDialog set before it runs.
     */
    public static ApiRequest create(Context context, String url, RequestMethod requestMethod, boolean showProgress) {
        ApiRequest apiRequest = new ApiRequest(context);
        apiRequest.url = url;
        apiRequest.method = requestMethod;
        apiRequest.showProgress = showProgress;
        return apiRequest;
    }

    /**
     * Has no context, so dismissProgress returns at once for these requests.
     */
    public static ApiRequest createWithoutContext(String url, RequestMethod requestMethod) {
        ApiRequest apiRequest = new ApiRequest(null);
        apiRequest.url = url;
        apiRequest.method = requestMethod;
        apiRequest.showProgress = false;
        return apiRequest;
    }

    @Override
    public void fail(BaseException baseException) {
        baseException.getMessage();
        // Progress is closed for every exception type, before the type checks below.
        if (this.showProgress) {
            dismissProgress();
        }
        if (baseException instanceof TradeException) {
            baseException.getMessage();
            return;
        }
        if (baseException instanceof HttpException) {
            int code = ((HttpException) baseException).code;
            if (code >= 1000 && code == 4000) {
                baseException.getMessage();
            }
        } else if (baseException instanceof OkhttpParamException) {
        }
    }

    public final void dismissProgress() {
        if (context == null) {
            return;
        }
        ProgressDialog progressDialog = this.progressDialog;
        // The context must be a FragmentActivity for the cast below, and the dialog is touched
        // only on that activity's UI thread.
        if (progressDialog != null && this.context != null) {
            ((FragmentActivity) this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ApiRequest.this.progressDialog.isShowing()) {
                            ApiRequest.this.progressDialog.dismiss();
                        }
                        // Reset after dismissing. If two dismissals were queued before this reset,
                        // the second meets a null dialog, and the catch absorbs that error.
                        ApiRequest.this.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public HttpRequest setCallback(ResultListener resultListener) {
        // Replaces the empty callback set by the constructor and returns this so calls can chain.
        this.callback = new HttpResponseCallback(resultListener);
        return this;
    }

    public ApiRequest(Context context) {
        // An empty listener is installed so the request has a callback until setCallback swaps in
        // a real one.
        super(new HttpResponseCallback(new ResultListener() {
            @Override
            public void onResult(ResultServices resultServices) {
            }

            @Override
            public void onEvent(HttpConnectEvent eventServices) {
            }
        }), context);
        addHeader("X-SHA1", "YOUR_APP_SHA1");
        addHeader("X-CRC32", "YOUR_APP_CRC32");
        addHeader("Content-Type", "application/json");
        addHeader("X-Client-Platform", "Android");
        AppContextUtil lklContext = AppContextUtil.INSTANCE;
        addHeader("X-Device-Id", DeviceUtil.getDeviceId(lklContext.getContext()));
        String token = AppConfig.token;
        // A missing, empty or literal "null" token removes the AUTHORIZATION header instead of
        // sending "Bearer null".
        if (token == null || "".equals(token) || "null".equals(token)) {
            requestBuilder.removeHeader(HttpRequest.sanitizeText("AUTHORIZATION"));
        } else {
            addHeader("AUTHORIZATION", "Bearer " + token);
        }
        LocationManager manager = LocationManager.getInstance();
        // A longitude of exactly zero counts as no location and the header is left out; otherwise
        // it is sent as "longitude,latitude".
        if (manager.longitude != 0.0d) {
            addHeader("X-Device-Location", StringUtil2.newStringBuilderStr("").append(manager.longitude).append(",").append(manager.latitude).toString());
        }
        addHeader("X-Client-Ver", AppUtil.getVersionCode().toString());
        // A fresh 32-character hex id for each request object: a random UUID with its dashes
        // removed.
        addHeader("X-Client-Series", UUID.randomUUID().toString().replace("-", ""));
        addHeader("X-Client-PV", "MPOS");
        addHeader("X-Device-Model", DeviceUtil.getPhoneModel());
        addHeader("X-Device-Manufacture", DeviceUtil.getPhoneManufacturer());
        addHeader("X-Tel-OP", DeviceUtil.getPhoneISP(lklContext.getContext()));
        addHeader("X-Device-Name", Build.DEVICE);
        addHeader("X-IMEI", DeviceUtil.getIMEI(lklContext.getContext()));
        addHeader("X-IMSI", DeviceUtil.getIMSI(lklContext.getContext()));
        addHeader("X-Device-Root", "" + com.fenvetix.lklbase.utils.DeviceUtil.getRootStatus());
        addHeader("X-Client-CHN", ChannelMapper.channelName(AppUtil.getChannelId()));
    }
}
