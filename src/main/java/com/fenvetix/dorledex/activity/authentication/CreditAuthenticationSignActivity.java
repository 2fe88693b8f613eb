/*
 * Shows a credit card authentication step where the user opens a separate signature screen and the
 * returned signature becomes the background of a SignatureView. Tapping the signature field first
 * clears the view, then forwards this activity's own intent to SignatrueActivity under request
 * code 456. When that request comes back with RESULT_OK, onActivityResult takes the bitmap from
 * the SignatureUploadHelper singleton.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.dorledex.swiper.activity.result.SignatrueActivity;
import app.swiper.core.component.SignatureUploadHelper;
import com.dorledex.swiper.component.SignatureView;
import com.fenvetix.ui.component.LabelEditText;

/**
 * 签字信息
 */

public class CreditAuthenticationSignActivity extends AppBaseActivity {

    @Bind(R.id.credit_no_step2)
    LabelEditText credit_no_step2;
    @Bind(R.id.name_step2)
    LabelEditText name_step2;
    @Bind(R.id.go_signature_activity)
    LabelEditText go_signature_activity;
    @Bind(R.id.signature_layout)
    SignatureView signature_layout;
    
    /**
     * Set from the RETURN_CHECK_SIGN extra of the signature result, and false when that extra is
     * absent.
     */
    private boolean hasSignature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_auth_steptwo);
        initView();


    }

    private void initView() {
        navigationBar.setTitle("信用卡认证");

        // The activity itself is the listener, and onClick below dispatches by view id.
        go_signature_activity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.go_signature_activity://手写板
                resetSignature();
                // Reusing getIntent keeps whatever extras started this screen, so the signature
                // screen receives them too.
                Intent intent = getIntent();
                intent.setClass(this, SignatrueActivity.class);      
                // 456 must match the request code checked in onActivityResult.
                startActivityForResult(intent, 456);
                break;
            default:
                break;
        }
    }

    /**
     * 清空签名
     */
    private void resetSignature() {
        // Because the view is cleared before launching, a cancelled signature leaves it blank
        // instead of showing an earlier signature.
        signature_layout.clear();
        signature_layout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (456 == requestCode &&
                Activity.RESULT_OK == resultCode) {
            try {
                // The bitmap is read from the SignatureUploadHelper singleton, not from the result
                // intent. Any exception, such as a null data intent, is only logged.
                hasSignature = data.getBooleanExtra(
                        "RETURN_CHECK_SIGN", false);
                signature_layout.setBackgroundDrawable(new BitmapDrawable(SignatureUploadHelper.getInstance().signatureBitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
