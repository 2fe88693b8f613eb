/*
 * A Weex component that wraps a custom web view. The constructor builds the view from the origin
 * of the bundle URL, and initComponentHostView connects its error, page, message and file-chooser
 * listeners to Weex events before returning its view. The src, source, show-loading and
 * mixContentAllow properties reach the web view through setProperty, and JS methods navigate or
 * post messages. A file-chooser request stores its callback and asks for camera and storage
 * permissions. It then shows a bottom dialog whose gallery or camera choice leads to
 * myImageCallBack, which answers the stored callback with a file URI and clears it.
 */
package com.fenvetix.appcomponent.lakalaweex.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.media.session.AppHelpers;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fenvetix.appcomponent.lakalaweex.R;

import app.callback2.ResultCallback;
import app.permission.PermissionHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.annotation.Component;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.utils.WXUtils;

@Component(lazyload = false)
public class CusWXWeb extends WXComponent {

    private ValueCallback<Uri> uploadMessage;
    public static final String GO_BACK = "goBack";
    public static final String GO_FORWARD = "goForward";
    public static final String RELOAD = "reload";
    public static final String POST_MESSAGE = "postMessage";
    public static final String MIXED_CONTENT_ALWAYS_ALLOW =
            "mixContentAllow";
    /**
     * Holds the pending file-chooser callback, shared by the permission, dialog and image-result
     * steps. Each step that answers it sets it to null, so a later result cannot reply a second
     * time.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Assigned in selectOther before the dialog is shown, so the button listener can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public void destroy() {
        super.destroy();
        // Super cleanup runs first, then the wrapped web view is destroyed.
        getWebView().destroy();
    }

    @JSMethod
    public void goBack() {
        getWebView().goBack();
    }

    @JSMethod
    public void goForward() {
        getWebView().goForward();
    }

    @JSMethod
    public void reload() {
        getWebView().reload();
    }

    private CusIWebView getWebView() {
        return mWebView;
    }

    @JSMethod
    public void postMessage(Object message) {
        getWebView().postMessage(message);
    }

    private void loadUrl(String url) {
        getWebView().loadUrl(url);
    }

    private void loadDataWithBaseURL(String data) {
        getWebView().loadDataWithBaseURL(data);
    }

    @WXComponentProp(name = "mixContentAllow")
    public void setMixContentAllow(boolean allow) {
        mWebView.setMixContentAllow(allow);
    }

    @WXComponentProp(name = "show-loading")
    public void setShowLoading(boolean shouldShow) {
        getWebView().setShowLoading(shouldShow);
    }

    /**
     * Error events are sent only if JS registered "error", wrapped as {type, errorMsg}. Calls with
     * an Object argument pick this overload, while calls passing a Map resolve to the more
     * specific fireEvent(String, Map) inherited from WXComponent.
     */
    private void fireEvent(String type, Object error) {
        if (getEvents().contains("error")) {
            HashMap<String, Object> obj = new HashMap<>();
            obj.put("type", type);
            obj.put("errorMsg", error);
            fireEvent("error", obj);
        }
    }

    /**
     * The constructor creates this view, and initComponentHostView dereferences it, so host view
     * creation depends on construction having finished.
     */
    public CusIWebView mWebView;

    public void createWebView() {
        String baseUrl = null;
        try {
            WXSDKInstance wxsdkInstance = WXSDKManager.getInstance().
                    getSDKInstance(getInstanceId());
            Uri uri = Uri.parse(wxsdkInstance.getBundleUrl());
            String scheme = uri.getScheme();
            String host = uri.getAuthority();
            if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {
                baseUrl = scheme + "://" + host;
            }
        } catch (Exception ignore) {
        }
        mWebView = new CusWXWebView(getContext(), baseUrl);
    }

    @Override
    public View initComponentHostView(@NonNull Context context) {
        mWebView.setOnErrorListener(new CusIWebView.OnErrorListener() {
            @Override
            public void onError(String error, Object obj) {
                fireEvent(error, obj);
            }
        });

        mWebView.setOnPageListener(new CusIWebView.OnPageListener() {
            @Override
            public void onPageFinish(String url, boolean canGoBack, boolean canGoForward) {
                // Page events are built and sent only when the JS side registered the matching
                // event name.
                if (getEvents().contains("pagefinish")) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("url", url);
                    data.put("canGoBack", canGoBack);
                    data.put("canGoForward", canGoForward);
                    fireEvent("pagefinish", data);
                }
            }

            @Override
            public void onPageStart(String url) {
                if (getEvents().contains("pagestart")) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("url", url);
                    fireEvent("pagestart", data);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                if (getEvents().contains("receivedtitle")) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("title", title);
                    fireEvent("receivedtitle", data);
                }
            }
        });
        mWebView.setOnMessageListener(new CusIWebView.OnMessageListener() {
            @Override
            public void onMessage(Map<String, Object> message) {
                fireEvent("message", message);
            }
        });
        mWebView.setOnShowFileChooserListener(new CusIWebView.OnShowFileChooserListener() {
            @Override
            public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                          WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored before the permission request. If permission is granted
                // (flag 0) the picker dialog opens; otherwise null is delivered and the slot is
                // cleared.
                uploadMessageAboveL = filePathCallback;
                Activity activity = (Activity) getContext();
                requestCameraPermission(activity, new RequestCameraPermissionCallback() {
                    @Override
                    public void callback(int flag) {
                        if (flag == 0) {
                            selectOther(activity);
                        } else if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                    }
                });
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                // Older WebViews give a single-Uri callback. Wrapping it in a Uri[] adapter that
                // forwards the first element or null lets the rest of the flow handle only
                // uploadMessageAboveL.
                uploadMessageAboveL = new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        uploadMsg.onReceiveValue(value != null && value.length > 0 ? value[0] : null);
                    }
                };
                Activity activity = (Activity) getContext();
                requestCameraPermission(activity, new RequestCameraPermissionCallback() {
                    @Override
                    public void callback(int flag) {
                        if (flag == 0) {
                            selectOther(activity);
                        } else if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                    }
                });
            }
        });
        return mWebView.getView();
    }

    public CusWXWeb(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
        // The web view must exist before Weex asks for the host view, so it is created right after
        // the super constructor.
        createWebView();
    }

    @Deprecated
    public CusWXWeb(WXSDKInstance instance, WXVContainer parent, String type, boolean lazy, BasicComponentData basicComponentData) {
        this(instance, parent, lazy, basicComponentData);
    }

    @Override
    public boolean setProperty(String key, Object param) {
        switch (key) {
            case "src":
                String src = WXUtils.getString(param, null);
                if (src != null) {
                    setUrl(src);
                }
                return true;
            case "source":
                String source = WXUtils.getString(param, null);
                if (source != null) {
                    setSource(source);
                }
                return true;
            case "show-loading":
                Boolean loading = WXUtils.getBoolean(param, null);
                if (loading != null) {
                    setShowLoading(loading);
                }
                return true;
            case MIXED_CONTENT_ALWAYS_ALLOW:
                Boolean allow = WXUtils.getBoolean(param, null);
                if (allow != null) {
                    setMixContentAllow(allow);
                }
                return true;
        }
        return super.setProperty(key, param);
    }

    /**
     * An empty action or an unknown name is ignored, and param is used only by postMessage.
     */
    public void setAction(String action, Object param) {
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(GO_BACK)) {
                goBack();
            } else if (action.equals(GO_FORWARD)) {
                goForward();
            } else if (action.equals(RELOAD)) {
                reload();
            } else if (action.equals(POST_MESSAGE)) {
                postMessage(param);
            }
        }
    }

    @WXComponentProp(name = "src")
    public void setUrl(String url) {
        // A URL set before the host view exists is dropped.
        if (!TextUtils.isEmpty(url) && getHostView() != null) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            WXSDKInstance instance = getInstance();
            // The URL passes through the URI adapter of the instance with type "web"; the
            // UriAdapter in this document returns such URIs unchanged.
            String url1 = instance.rewriteUri(Uri.parse(url), "web").toString();
            loadUrl(url1);

        }

    }
    private void requestCameraPermission(final Activity activity, final RequestCameraPermissionCallback callback) {
        // All three permissions are requested together. The callback gets 0 on success and 1 on
        // failure.
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHelper.getInstance().requestPermissions(activity, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.callback(0);
                }

            }

            @Override
            public void onFailed() {
                if (null != callback) {
                    callback.callback(1);
                }
            }
        });
    }
    /**
     * Builds a bottom sheet with four buttons that share one listener. Each click dismisses the
     * dialog and then hands the view id to updataSelect.
     */
    private void selectOther(final Activity context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_normal);

        LayoutInflater inflater = context.getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_adshare_select, null);
        builder.setView(v);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                updataSelect(context, view.getId());
            }
        };
        v.findViewById(R.id.quxiao).setOnClickListener(listener);
        v.findViewById(R.id.xiangce).setOnClickListener(listener);
        v.findViewById(R.id.paizhao).setOnClickListener(listener);
        v.findViewById(R.id.other).setOnClickListener(listener);

        // The back key and touches outside the dialog do not close it, so the pending callback is
        // settled through a button.
        builder.setCancelable(false);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The window can be adjusted only after show. It is aligned to the bottom, full width,
        // with a transparent background.
        Window win = dialog.getWindow();

        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();

        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    /**
     * Gallery and camera choices finish in myImageCallBack. The cancel button, or any id besides
     * "other", answers null. The "other" button sends nothing here, so the callback stays pending.
     */
    private void updataSelect(final Activity context, int viewId) {
        if (null == context) {
            return;
        }
        if (viewId == R.id.xiangce) {
            AppHelpers.pickImage(context, new myImageCallBack());
        } else if (viewId == R.id.paizhao) {
            AppHelpers.takePhoto(context, new myImageCallBack());
        } else if (viewId != R.id.other) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    @WXComponentProp(name = "source")
    public void setSource(String source) {
        // HTML source is loaded only once the host view exists, and an empty string is ignored.
        if (!TextUtils.isEmpty(source) && getHostView() != null) {
            loadDataWithBaseURL(source);
        }
    }


    /**
     * Answers the pending chooser callback with the picked file. It does nothing if the callback
     * was already answered and cleared.
     */
    public class myImageCallBack implements ResultCallback {

        private myImageCallBack() {
        }

        @Override
        public void onResult(String resultData) {
            if (uploadMessageAboveL == null) {
                return;
            }
            if (!TextUtils.isEmpty(resultData)) {
                String src;
                if (resultData.startsWith("resLocal://")) {
                    src = resultData.substring(11);
                } else {
                    src = resultData;
                }

                File file = new File(src);
                // An existing file is delivered as a single file: URI. A missing file, like an
                // empty result, is answered with null, and the slot is cleared either way.
                if (file.exists()) {
                    uploadMessageAboveL
                            .onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    uploadMessageAboveL = null;
                } else {
                    uploadMessageAboveL
                            .onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            } else {
                uploadMessageAboveL
                        .onReceiveValue(null);
                uploadMessageAboveL = null;
            }

        }
    }


    /**
     * Receives the result of requestCameraPermission, where 0 means the permissions were granted
     * and 1 means they were not.
     */
    public interface RequestCameraPermissionCallback {
        void callback(int flag);
    }

}
