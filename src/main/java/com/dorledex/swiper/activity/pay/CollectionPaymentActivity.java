package com.dorledex.swiper.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.ResultServices;
import com.dorledex.swiper.R;
import com.dorledex.swiper.activity.result.SignatrueActivity;
import com.dorledex.swiper.activity.result.TradeResultSuccessActivity;
import com.dorledex.swiper.bean.CollectionTransInfo;
import com.dorledex.swiper.bean.TransResult;
import com.dorledex.swiper.component.SignatruePollingService;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;

import org.json.JSONObject;

import app.http.callback2.ApiRequest;
import app.http.callback2.ResultListener;
import app.swiper.core.component.SignatureUploadHelper;

/**
 * Collection by card (OldReceiptSwipeBusiness): "trans_info" (a CollectionTransInfo with the amount),
 * "couponsNumber" (the order number) and "isQuickPay". Once the merchant's reader is connected it
 * waits for the card, takes the PIN, reports the trade (v1.0/trade), gives a chip card the issuer's
 * answer, then takes the card holder's signature and ends on the result screen. A failed step shows
 * its message and the re-swipe button.
 */
public class CollectionPaymentActivity extends BasePaymentActivity implements View.OnClickListener {
    public static final int REQUEST_SIGN = 1;
    /** Tries of SignatruePollingService for one signature. */
    public static final int SIGN_UPLOAD_ATTEMPTS = 3;

    public CollectionTransInfo transInfo;
    public boolean isQuickPay;
    public TextView promptView;
    public View reswipView;
    public String prompt = "";
    public boolean promptFailed;
    public SwiperProcessState lastState;
    /** The trade is done and the screen has gone on to the signature: the reader's later news is not its. */
    public boolean finished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        transInfo = (CollectionTransInfo) getIntent().getSerializableExtra("trans_info");
        transInfo.orderNo = getIntent().getStringExtra("couponsNumber");
        isQuickPay = getIntent().getBooleanExtra("isQuickPay", false);
        // The base connects the reader: its first answers may come before the views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_collection_payment);
        navigationBar.setTitle(transInfo.getDescription());
        ((TextView) findViewById(R.id.soukuan_acount)).setText("¥" + transInfo.amount);
        promptView = findViewById(R.id.prompt);
        reswipView = findViewById(R.id.re_swip);
        reswipView.setOnClickListener(this);
        showPrompt(prompt, promptFailed);
    }

    public void showPrompt(String text, boolean failed) {
        prompt = text;
        promptFailed = failed;
        if (promptView != null) {
            promptView.setText(text);
            reswipView.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.re_swip) {
            // Without a reader (none chosen yet, or it went away) the button joins it first.
            if (swiperController.isConnected()) {
                startSwipe();
            } else {
                swiperController.swiperHost.checkConnection(this);
            }
        } else {
            super.onClick(v);
        }
    }

    public void startSwipe() {
        transInfo.transResult = null;
        showPrompt(getString(R.string.use_card_reader_swip_or_insert_or_pass), false);
        swiperController.startTransaction(transInfo.amount);
    }

    @Override
    public void onSwiperInfo(SwiperInfo swiperInfo) {
        showPrompt(getString(R.string.now_transacting), false);
    }

    @Override
    public void onProcessStateChanged(SwiperProcessState state, SwiperInfo info) {
        SwiperProcessState before = lastState;
        lastState = state;
        if (finished) {
            return;
        }
        switch (state) {
            case NEW_DEVICE:
                showPrompt(getString(R.string.new_device), true);
                break;
            case DEVICE_CONNECTED:
                startSwipe();
                break;
            case CARD_READ:
            case REQUEST_SEC_ISS:
            case WAITING_FOR_PIN_INPUT:
                showPrompt(getString(R.string.use_card_reader_input_pwd), false);
                break;
            case EMV_FINISH:
                toSignature();
                break;
            case EMV_CANCEL:
                // The issuer's answer 55: incorrect PIN.
                fail("55".equals(info.message) ? getString(R.string.pwd_error_and_reswip)
                        : getString(R.string.transacton_fail), TransResult.FAILED);
                break;
            case TIMEOUT:
                fail(getString(before == SwiperProcessState.WAITING_FOR_PIN_INPUT
                        ? R.string.pwd_input_time_out : R.string.swiper_time_out), TransResult.TIMEOUT);
                break;
            case ERROR:
                fail(info.message != null ? info.message : getString(R.string.transaction_exception), TransResult.FAILED);
                break;
            case INTERRUPTED:
                fail(getString(R.string.transacton_fail), TransResult.FAILED);
                break;
            case DISCONNECTED:
                fail(getString(R.string.dis_connect), TransResult.FAILED);
                break;
            default:
                break;
        }
    }

    public void fail(String message, TransResult result) {
        transInfo.transResult = result;
        showPrompt(message, true);
    }

    /** Card and PIN are in: the trade goes to the backend. */
    @Override
    public void onSwipeCompleted(final SwiperInfo swiperInfo) {
        transInfo.cardType = swiperInfo.cardType;
        transInfo.cardNo = swiperInfo.maskedPan;
        showPrompt(getString(R.string.now_transacting), false);
        ApiRequest request = ApiRequest.create(this, "v1.0/trade", HttpRequest.RequestMethod.POST, true);
        request.params.putString("orderNo", transInfo.orderNo);
        request.params.putString("Amount", transInfo.amount);
        request.params.putString("pan", transInfo.cardNo);
        request.setCallback(new ResultListener() {
            @Override
            public void onResult(ResultServices response) {
                onTradeResult(response);
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                fail(getString(R.string.http_error), TransResult.FAILED);
            }
        });
        request.send();
    }

    public void onTradeResult(ResultServices response) {
        if (!response.isRetCodeSuccess()) {
            fail(response.retMsg, TransResult.FAILED);
            return;
        }
        try {
            transInfo.traceNo = new JSONObject(response.retData).optString("sid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        transInfo.transResult = TransResult.SUCCESS;
        if (transInfo.cardType == SwiperInfo.CardType.ICCard) {
            // The chip card takes the issuer's approval, then the reader ends the EMV flow (EMV_FINISH).
            swiperController.secondIssuance("00");
        } else {
            toSignature();
        }
    }

    public void toSignature() {
        finished = true;
        Intent intent = new Intent(this, SignatrueActivity.class);
        intent.putExtra("trans_info", transInfo);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SIGN) {
            return;
        }
        boolean isSend = false;
        Bitmap signature = SignatureUploadHelper.getInstance().signatureBitmap;
        if (resultCode == RESULT_OK && data.getBooleanExtra("RETURN_CHECK_SIGN", false) && signature != null) {
            try {
                SignatureUploadHelper.getInstance().savePendingUpload(transInfo.traceNo, transInfo.orderNo,
                        transInfo.cardNo, "", signature, SIGN_UPLOAD_ATTEMPTS);
                startService(new Intent(this, SignatruePollingService.class));
                isSend = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, TradeResultSuccessActivity.class);
        intent.putExtra("trans_info", transInfo);
        intent.putExtra("isSend", isSend);
        intent.putExtra("amout", transInfo.amount);
        intent.putExtra("isQuickPay", isQuickPay);
        startActivity(intent);
        finish();
    }
}
