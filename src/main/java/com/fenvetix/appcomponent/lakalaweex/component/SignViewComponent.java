/*
 * Exposes a SignatureView to Weex script as a component that can clear, check, preload and export
 * a signature. The view counts as signed when it reports a drawn path or when a base64 background
 * image has been loaded; only cleanSign resets that flag. Export returns a base64 string,
 * watermarked with the text from setWatermarkText when that text is non-empty.
 */
package com.fenvetix.appcomponent.lakalaweex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvetix.appcomponent.lakalaweex.util.BitmapUtil;
import com.fenvetix.ui2.component.SignatureView;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;

public class SignViewComponent extends WXComponent<SignatureView> {

    public String code;
    /**
     * Set by setBackgroundDrawable once a non-empty image is loaded, so a preloaded signature
     * counts as signed even without strokes.
     */
    public boolean hasBackSign = false;

    public SignViewComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData data) {
        super(instance, parent, type, data);
    }

    public SignViewComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @JSMethod
    public void cleanSign() {
        getHostView().clear();
        // Resets the background to plain white, replacing any image loaded by
        // setBackgroundDrawable.
        getHostView().setBackgroundColor(Color.WHITE);
        hasBackSign = false;
    }

    @JSMethod()
    public void getSignPic(JSCallback callback) {
        // With no strokes and no loaded background the script receives null instead of an image.
        if (!getHostView().checkSignPath() && !hasBackSign) {
            callback.invoke(null);
        } else {
            if (!TextUtils.isEmpty(code)) {
                callback.invoke(BitmapUtil.bitmapToBase64(getHostView().getMarkBitmap(code)));
            } else {
                callback.invoke(BitmapUtil.bitmapToBase64(getHostView().getOriginalBitmap()));
            }
        }
    }

    @JSMethod
    public void isSign(JSCallback callback) {
        callback.invoke(getHostView().checkSignPath() || hasBackSign);
    }

    @JSMethod
    public void setBackgroundDrawable(String signImage) {
        // Null or empty input is ignored, leaving the background and hasBackSign unchanged.
        if (!TextUtils.isEmpty(signImage)) {
            Bitmap bitmap = BitmapUtil.base64ToBitmap(signImage);
            Drawable drawable = new BitmapDrawable(bitmap);
            getHostView().setBackgroundDrawable(drawable);
            hasBackSign = true;
        }
    }

    @JSMethod()
    public void setWatermarkText(String code) {
        // Only stored here; the watermark is applied on the next getSignPic call.
        this.code = code;
    }

    @Override
    public SignatureView initComponentHostView(@NonNull Context context) {
        return new SignatureView(context);
    }
}
