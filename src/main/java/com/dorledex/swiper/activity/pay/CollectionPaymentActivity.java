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
import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;
import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.BluetoothSearch;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.NLDevice;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.OnDiscoveryFinishedListener;
import com.newland.lakala.mtype.util.ISOUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.http.callback2.ApiRequest;
import app.http.callback2.ResultListener;
import app.swiper.core.component.SignatureUploadHelper;

/**
 * Collection by card (OldReceiptSwipeBusiness): "trans_info" (a CollectionTransInfo with the amount),
 * "couponsNumber" (the order number) and "isQuickPay". Once the merchant's reader is connected it
 * waits for the card, takes the PIN, sends the trade with the card data and PIN block (v1.0/trade),
 * gives a chip card the issuer's answer code, then takes the card holder's signature and ends on the
 * result screen. A failed step or a refusal shows its message and the re-swipe button; with no reader
 * chosen yet, the button searches for one and offers it with the audio-jack and WiFi reader models.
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
            // Without a reader the button joins it first, or searches for one when none was chosen yet.
            if (swiperController.isConnected()) {
                startSwipe();
            } else if (lastState == SwiperProcessState.NEW_DEVICE) {
                chooseReader();
            } else {
                swiperController.swiperHost.checkConnection(this);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * A Bluetooth search, then the merchant picks one of the readers found, or the audio-jack or WiFi reader by its
     * model: it is joined, and kept as the default one once connected.
     */
    public void chooseReader() {
        new BluetoothSearch(this).startDiscoveryForDefineTime(5000, "", new OnDiscoveryFinishedListener() {
            @Override
            public void onFinished(Set<NLDevice> found) {
                if (isFinishing()) {
                    return;
                }
                final NLDevice[] devices = found.toArray(new NLDevice[0]);
                final List<ESwiperType> models = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (NLDevice device : devices) {
                    names.add(device.getName());
                }
                for (ESwiperType model : ESwiperType.values()) {
                    if (model != ESwiperType.Bluetooth) {
                        models.add(model);
                        names.add(model.name());
                    }
                }
                MultiConnectionManager host = (MultiConnectionManager) swiperController.swiperHost;
                DialogCreator.createItemsDialog(CollectionPaymentActivity.this, getString(R.string.device_management),
                        names.toArray(new String[0]), (dialog, which) -> {
                            if (which < devices.length) {
                                host.join(devices[which]);
                            } else {
                                host.choose(models.get(which - devices.length));
                            }
                        }).show();
            }

            @Override
            public void onTargetDeviceFound(NLDevice targetDevice) {
            }
        });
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
                declined(info.message);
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

    /** The issuer (or the chip after it) declined with answer code: 55 is an incorrect PIN. */
    public void declined(String code) {
        fail(getString("55".equals(code) ? R.string.pwd_error_and_reswip : R.string.transacton_fail), TransResult.FAILED);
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
        request.params.putString("track", swiperInfo.encTracks);
        request.params.putString("icData", swiperInfo.icData);
        request.params.putString("ksn", swiperInfo.ksn);
        request.params.putString("pinBlock", ISOUtils.hexString(swiperInfo.pinBlock));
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

    /** The backend's answer: retData's "retcode" is the issuer's answer code ("00" approved). */
    public void onTradeResult(ResultServices response) {
        String answer = "";
        try {
            JSONObject data = new JSONObject(response.retData);
            answer = data.optString("retcode");
            transInfo.traceNo = data.optString("sid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (transInfo.cardType == SwiperInfo.CardType.ICCard && !answer.isEmpty()) {
            // The chip card takes the issuer's answer, then the reader ends the EMV flow: approved
            // (EMV_FINISH) or declined (EMV_CANCEL).
            swiperController.secondIssuance(answer);
        } else if (response.isRetCodeSuccess() && "00".equals(answer)) {
            toSignature();
        } else if (!answer.isEmpty()) {
            declined(answer);
        } else {
            fail(response.retMsg, TransResult.FAILED);
        }
    }

    public void toSignature() {
        finished = true;
        transInfo.transResult = TransResult.SUCCESS;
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
