/*
 * Lets JavaScript start bank card or ID card recognition in OCRActivity and receive the result as
 * a string. Both entry points first call requestCameraAndStoragePermission. If any of camera,
 * write storage or read storage is denied, it shows an explanation dialog and then requests them;
 * if all are granted, it continues at once. The continuation stores a listener that invokes the
 * JavaScript callback in the static AppHelpers.ocrResultListener field, then starts OCRActivity
 * with the card type. Because results come back through that shared field, a later recognition
 * request replaces the listener of an earlier one.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.AppHelpers;

import androidx.annotation.RequiresApi;

import com.fenvetix.appcomponent.lakalaweex.util.DialogFactory;
import com.fenvetix.appcomponent.lakalaweex.util.ToastUtil;
import com.fenvetix.appcomponent.ocrManager.OCRActivity;

import lib.core.common.ocr.OcrResultListener;
import app.permission.PermissionHelper;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class OCRModule extends WXModule {

    /**
     * Kept in a field so the dialog's own button handler can dismiss it before requesting
     * permissions.
     */
    private Dialog dialog;

    public interface RequestPermissionListener {
        void callback();
    }

    /**申请相机、相册、存储权限*/
    private void requestCameraAndStoragePermission(RequestPermissionListener requestPermissionListener) {
        // When any of the three permissions is denied, the system request comes only after the
        // user taps the explanation's button, and the listener runs only if that request succeeds.
        if (PermissionHelper.getInstance().isAnyPermissionDenied(mWXSDKInstance.getContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            dialog = DialogFactory.getInstance().showAlertDialog((Activity) mWXSDKInstance.getContext(), "提示",
                    "您在使用商户进件、人脸识别、在线客服等服务时需要拍摄或上传手机中的照片、图片，我们需要获取您的相机/摄像头权限和相册/存储权限。",
                    "", "我知道了",new DialogFactory.ClickCallback() {

                        @Override
                        public void onClick(boolean isRight) {
                            dialog.dismiss();
                            PermissionHelper.getInstance().requestPermissions((Activity) mWXSDKInstance.getContext(),
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback() {
                                        @Override
                                        public void onFailed() {
                                            // On refusal the listener is never called, so the
                                            // JavaScript callback gets no answer.
                                            ToastUtil.getInstance().toast("请打开相机和手机存储权限");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            if (requestPermissionListener != null) {
                                                requestPermissionListener.callback();
                                            }
                                        }
                                    });
                        }
                    });
        }else{
            if (requestPermissionListener != null){
                requestPermissionListener.callback();
            }
        }
    }


    /**银行卡识别*/
    @JSMethod
    public void bankCardRecognize(final JSCallback callback){
        requestCameraAndStoragePermission(new RequestPermissionListener() {
            @Override
            public void callback() {
                Activity context = (Activity)mWXSDKInstance.getContext();
                // Set before the activity starts so the listener is already in place when a result
                // is delivered.
                AppHelpers.ocrResultListener = new OcrResultListener() {
                    @Override
                    public void onResult(String data) {
                        callback.invoke(data);
                    }
                };
                Intent intent = new Intent(context, OCRActivity.class);
                // The type extra chooses the recognition mode; the ID card path below also passes
                // isFront to choose the card side.
                intent.putExtra("type","bankCard");
                context.startActivity(intent);
            }
        });
    }

    /**身份证识别*/
    @JSMethod
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void idCardRecognize(final boolean isFront, final JSCallback callback){
        requestCameraAndStoragePermission(new RequestPermissionListener() {
            @Override
            public void callback() {
                Activity context = (Activity)mWXSDKInstance.getContext();
                AppHelpers.ocrResultListener = new OcrResultListener() {
                    @Override
                    public void onResult(String data) {
                        callback.invoke(data);
                    }
                };
                Intent intent = new Intent(context, OCRActivity.class);
                intent.putExtra("type","idCard");
                intent.putExtra("isFront",isFront);
                context.startActivity(intent);
            }
        });
    }

}
