package app.http.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.fenvetix.lklbase.utils.ActivityManageUtil;
import com.fenvetix.lklbase.utils.AppContextUtil;
import com.fenvetix.lklbase.utils.ToastUtil;
import com.belrivio.common.ui.AlertDialog;
import com.belrivio.common.ui.activity.ErrorDialogActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpException;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.R;
import com.belrivio.net.ResultServices;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * Handles HTTP response callbacks, processes data, and manages UI feedback
 * such as dialogs and toasts.
 */
public class HttpResponseCallback extends HandlerCallback {
    public static final String TAG = "f.o.c.o";
    
    // A reference to the caller to send results back to.
    public ResultListener callback;

    /**
     * Reads the request data only when a request is set, and the result is discarded. A request
     * that is not an ApiRequest throws ClassCastException here.
     */
    @Override
    public void execute() {
        HttpRequest httpRequest = this.request;
        if (httpRequest != null) {
            ((ApiRequest) httpRequest).params.toString();
        }
    }

    /** Controls whether Toasts will be shown in this class. */
    public boolean toastEnabled = true;

    /** Controls whether Toasts from response failures are allowed. */
    public boolean showErrorToast = true;
    
    // we need a handler with our main thread's Looper
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Defaults allowing error Toasts.
     * @param callback the listener to send results to.
     */
    public HttpResponseCallback(ResultListener callback) {
        this.showErrorToast = true;
        this.callback = callback;
    }

    /**
     * Allows for control over error Toasts.
     * @param showErrorToast whether error Toasts are allowed.
     * @param callback the listener to send results to.
     */
    public HttpResponseCallback(boolean showErrorToast, ResultListener callback) {
        this.showErrorToast = showErrorToast;
        this.callback = callback;
    }

    /**
     * Navigates to the login activity.
     */
    public void navigateToLogin() {
        // Any failure here is swallowed, including Class.forName not finding the login class or
        // startActivity throwing. Login navigation is then silently skipped.
        try {
            Activity currentActivity = ActivityManageUtil.getInstance().topActivity;
            if (currentActivity == null) {
                Intent intent = new Intent(null, Class.forName("com.fenvetix.dorledex.ui.login.LoginActivity"));
                // Same flag value as the started intent below, but this intent is never started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // No activity to start from: fails and is ignored below
                throw new NullPointerException();
            } else {
                Intent intent = new Intent(currentActivity, Class.forName("com.fenvetix.dorledex.ui.login.LoginActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                currentActivity.startActivity(intent);
                currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (Exception e) {
            // Ignored.
        }
    }

    /**
     * Shows a dialog informing the user they need to log in again.
     * @param errorMessage The message to display to the user.
     */
    public void showLoginDialog(String errorMessage) {
        Context context = AppContextUtil.INSTANCE.getContext();

        // toLoginDialog confirm button click listener.
        AlertDialog.OnButtonClickListener onLoginDialogConfirmClick = new AlertDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(AlertDialog dialog, View view, int whichButton) {
                dialog.dismiss();
                navigateToLogin();
            }
        };
        
        // Create the AlertDialog and show it.
        AlertDialog dialog = new AlertDialog();
        // The text goes straight into messageView when it exists, otherwise it is kept in message.
        if (dialog.messageView != null) {
            dialog.messageView.setText(errorMessage);
        } else {
            dialog.message = errorMessage;
        }
        
        String confirmText = context.getString(R.string.ui_certain);
        dialog.buttonTexts = new String[]{ confirmText };
        // Exactly one slot, to match the single entry in buttonTexts.
        dialog.buttons = new Button[1];
        dialog.buttonClickListener = onLoginDialogConfirmClick;
        
        ErrorDialogActivity.showErrorDialog(dialog, "toLoginDialog");
    }



    /**
     * Maps the failure to the status codes the response switch also handles: 1000 for a connect or
     * read timeout, 1006 for an unverified SSL peer, and 1003 for any other IOException.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.getLocalizedMessage();
        String message;
        if (e instanceof ConnectTimeoutException) {
            // Connection timeout
            this.status = 1000;
            message = e.getLocalizedMessage();
        } else if (e instanceof SocketTimeoutException) {
            // Read timeout
            this.status = 1000;
            message = e.getLocalizedMessage();
        } else {
            if (e instanceof SSLPeerUnverifiedException) {
                // SSL authentication failed
                this.status = 1006;
                message = e.getLocalizedMessage();
            } else {
                // General IO exception
                this.status = 1003;
                message = e.getLocalizedMessage();
            }
        }
        // The error task needs a request, but the toast and the listener event below are posted
        // either way.
        if (this.request != null) {
            HttpException exception = new HttpException(status, "", message, e);
            handler.post(new ErrorNotifyTask(this, exception));
        }

        // Toasts and listener calls are moved to the main looper, since OkHttp delivers callbacks
        // on a background thread.
        mainHandler.post( new Runnable() {
            @Override
            public void run() {
                // Both flags must be true for the toast to show.
                if (showErrorToast && toastEnabled) {
                    ToastUtil.show((String)"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                }
                HttpConnectEvent eventType = HttpConnectEvent.EXCEPTION;
                if (callback != null) {
                    callback.onEvent(eventType);
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Capture response status and body
        this.status = response.code();
        // string() reads the whole body into memory and consumes it, so the body cannot be read
        // again as text.
        this.tag = response.body().string();
        response.body().byteStream();
        
        // Post the success task
        if (this.request != null && this.status == 200) {
            // The progress dismissal is posted only for a 200 with a request set.
            handler.post(new DismissProgressTask(this));
        }
        
        // If the response was not successful and we have a request, notify of error.
        if (this.status != 200 && this.request != null) {
            response.message();
            // The cause is a new, empty IOException, because no exception was thrown for an HTTP
            // error status.
            HttpException exception = new HttpException(this.status, "", response.message(), new IOException());
            handler.post(new ErrorDispatchTask(this, exception));
        }

        // Update UI on the main thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // If the response wasn't 200 OK, handle the error and return.
                if (status != 200) {
                    HttpConnectEvent eventType = HttpConnectEvent.EXCEPTION;
                    // A 5xx status skips the switch entirely, so there is no toast.
                    if (status < 500 || status >= 600) {
                        switch (status) {
                            // A 400 shows only its own toast.
                            case 400:
                                if (showErrorToast && toastEnabled) {
                                    ToastUtil.show((String)"\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\u62c9\u5361\u62c9\u6536\u6b3e\u5b9d\u8fdb\u884c\u4f7f\u7528");
                                }
                                break;
                            default:
                                if (showErrorToast && toastEnabled) {
                                    ToastUtil.show((String)"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                }
                                break;
                            // 401 and 403 return before onEvent, so the listener gets no event for
                            // them.
                            case 401:
                                showLoginDialog("\u60a8\u7684\u767b\u5f55\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                                return; // Exit after showing dialog
                            case 403:
                                return; // Do nothing
                            case 404:
                                if (showErrorToast && toastEnabled) {
                                    ToastUtil.show((String)"\u672a\u77e5\u5f02\u5e38");
                                }
                                eventType = HttpConnectEvent.RESPONSE_ERROR;
                                break;
                            case 1000: // Timeout
                                if (showErrorToast && toastEnabled) {
                                    ToastUtil.show((String)"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                }
                                break;
                            // This toast is gated only by toastEnabled; showErrorToast is ignored.
                            case 1006: // SSL Error
                            case 1002:
                                eventType = HttpConnectEvent.ERROR;
                                if (toastEnabled) {
                                    ToastUtil.show((String)"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                }
                                break;
                            case 1003: // Generic IO Error
                                if (showErrorToast && toastEnabled) {
                                    ToastUtil.show((String)"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                }
                                break;
                            case 9999:
                                eventType = HttpConnectEvent.RESPONSE_ERROR;
                                if (showErrorToast && toastEnabled) {
                                    ToastUtil.show((String)"\u672a\u77e5\u5f02\u5e38");
                                }
                                break;
                        }
                        // Send event to the caller
                        if (callback != null) {
                            callback.onEvent(eventType);
                            // This throws on the main thread if request is not an
                            // ApiRequest, after the listener has been called.
                            if (request != null) {
                                Objects.requireNonNull((ApiRequest) request);
                            }
                        }
                    } else if (callback != null) {
                        callback.onEvent(eventType);
                    }
                    return;
                }

                // --- Process a successful (200 OK) response ---
                ResultServices resultServices = new ResultServices();

                // Handle JS file responses differently
                if (call.request().url().toString().endsWith(".js")) {
                    resultServices.retData = tag;
                    if (callback != null) {
                        callback.onResult(resultServices);
                    }
                    return;
                }

                try {
                    // optString returns "" for a missing key, so absent fields never come back as
                    // null.
                    JSONObject jsonResponse = new JSONObject(tag);
                    resultServices.retCode = jsonResponse.optString("retCode");
                    resultServices.retMsg = jsonResponse.optString("retMsg");
                    resultServices.retData = jsonResponse.optString("retData");

                    // Only "000104" diverts to the login dialog and suppresses onResult. "000103"
                    // and all other codes reach onResult as they are, so the listener must check
                    // retCode.
                    if ("000103".equals(resultServices.retCode)) {
                        // Handled as a normal result.
                    } else if ("000104".equals(resultServices.retCode)) {
                        // Login status invalid: ask to log in again.
                        showLoginDialog("\u60a8\u7684\u767b\u5f55\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        return; // Dialog shown, so we don't proceed with normal callback.
                    }

                    if (callback != null) {
                        callback.onResult(resultServices);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onEvent(HttpConnectEvent.RESPONSE_ERROR);
                    }
                } finally {
                    if (request != null) {
                        Objects.requireNonNull((ApiRequest) request);
                    }
                }
            }
        });
    }

}
