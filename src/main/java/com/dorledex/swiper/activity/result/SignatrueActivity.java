/*
 * Landscape screen that captures a handwritten signature on a SignatureView and reports back to
 * the launching activity. The drawn bitmap travels through the shared SignatureUploadHelper
 * singleton, while the result Intent carries only the boolean "RETURN_CHECK_SIGN" saying whether
 * anything was drawn. On rotation the drawing is saved to that singleton when going portrait and
 * restored as the view background in landscape.
 */
package com.dorledex.swiper.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.AppHelpers;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog3.LoadingDialog2;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.dorledex.swiper.R;
import com.dorledex.swiper.bean.BaseTransInfo;
import com.dorledex.swiper.component.SignatureView;

import feature.signature.core.ui.listener.PortraitClickListener;
import app.swiper.core.component.SignatureUploadHelper;

public class SignatrueActivity extends AppBaseActivity implements View.OnClickListener {
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    public SignatureView signatureView;

    /**
     * onCreate registers this activity as the click listener for each id here, and onClick
     * dispatches by id, so a new id needs a matching branch there.
     */
    public final int[] buttonIds = new int[]{R.id.re_sign, R.id.completed};
    public LoadingDialog2 loadingDialog2;

    public SignatrueActivity() {
        // The handler is created but never kept or used for sending messages.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Code 10 shows a loading dialog, while 11 and 12 both end the screen through
                // exitWithSignature with a cancelled result.
                switch (msg.what) {
                    case 10://loading
                        loadingDialog2 = AppHelpers.createLoadingDialog(activity, "");
                        loadingDialog2.show();
                        break;
                    case 11:
                        exitWithSignature(SignatrueActivity.this);
                        break;
                    case 12:
                        exitWithSignature(SignatrueActivity.this);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Force landscape for signing.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.old_activity_signatrue_layout);
        navigationBar.setVisibility(View.GONE);
        navigationBar.setOnClickListener(this);
        BaseTransInfo baseTransInfo = (BaseTransInfo) getIntent().getSerializableExtra("trans_info");

        signatureView = (SignatureView) findViewById(R.id.signature);

        // findViewById returns null for an id missing from the layout, which would throw here.
        for (int buttonId : buttonIds) {
            findViewById(buttonId).setOnClickListener(this);
        }
        //人像签名
        findViewById(R.id.go_portrait_signature).setOnClickListener(new PortraitClickListener(this));
        ((TextView) findViewById(R.id.go_portrait_signature)).setText(Html.fromHtml("<u>" + getString(R.string.portrait) + "</u>"));

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the completed and re_sign buttons are handled; clicks from the hidden navigation
        // bar fall through with no effect.
        if (id == R.id.completed) {
            submitSignature();
        } else if (id == R.id.re_sign) {
            // Clear the drawn signature.
            signatureView.path.reset();
            signatureView.invalidate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resources configuration rather than newConfig. In landscape a
        // previously saved bitmap becomes the view background, and a null bitmap leaves the view
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (SignatureUploadHelper.getInstance().signatureBitmap == null)
                return;
            signatureView.setBackgroundDrawable(new BitmapDrawable(SignatureUploadHelper.getInstance().signatureBitmap));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Saving only when something was drawn keeps an empty view from overwriting a bitmap
            // stored earlier.
            if (signatureView.hasSignature())
                SignatureUploadHelper.getInstance().signatureBitmap = signatureView.getOriginalBitmap();
        }
    }

    public final void submitSignature() {
        // The bitmap is stored even when nothing was drawn, so the caller must check the boolean
        // extra before using it.
        SignatureUploadHelper.getInstance().signatureBitmap = signatureView.getOriginalBitmap();
        Intent intent = new Intent();
        intent.putExtra("RETURN_CHECK_SIGN", signatureView.hasSignature());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reuses the launching Intent as the result, so any extras it already carried go back
     * alongside the flag, with the result code RESULT_CANCELED.
     */
    public static void exitWithSignature(SignatrueActivity activity) {
        Intent intent = activity.getIntent();
        intent.putExtra("RETURN_CHECK_SIGN", activity.signatureView.hasSignature());
        activity.setResult(RESULT_CANCELED, intent);
        activity.finish();
        ToastUtil.toast(activity, activity.getString(R.string.sumbit_ok));
    }

    public void initView() {
    }

}
