/*
 * Runs a QR sweep-code payment on a connected card reader for a Weex page. startSweepCode starts
 * the reader's scan prompt on a worker thread, then queries merchant data, fetches an access token
 * and submits the scanned payment data through the QrCodeTran singleton. Progress reaches the page
 * through one kept-alive JSCallback: statusCode 1000 when the token arrives, 1002 when the payment
 * ends, and 1003 when the scan prompt cannot start. The swiper handler is created lazily by
 * whichever method first needs it, then reused, and the reader helpers act only when its
 * connection manager is a MultiConnectionManager.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;
import com.fenvetix.appcomponent.lakalaweex.QrCodeTran;
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest;
import com.fenvetix.appcomponent.lakalaweex.model.bean.PayResponse;
import com.fenvetix.appcomponent.lakalaweex.model.bean.TranParams;
import com.fenvetix.appcomponent.lakalaweex.util.AESUtil;
import com.fenvetix.appcomponent.paymentManager.bean.ReadSweepInfo;
import com.fenvetix.platform2.common.MutexThreadManager;
import com.fenvetix.platform2.swiper.devicemanager.SwiperManagerHandler;
import com.fenvetix.platform2.swiper.devicemanager.connection.MultiConnectionManager;
import com.fenvetix.platform2.swiper.devicemanager.connection.base.BaseConnectionManager;

import app.common.presenter.StringUtil2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class QrCodeTranModule extends WXModule {
    /**
     * Shared reader handler, left null until startSweepCode, readSweepCodeResult or drawWithinTime
     * first builds it with the Weex instance's context.
     */
    public SwiperManagerHandler mManagerHandler = null;

    @JSMethod(uiThread = false)
    public TranParams getTranParams() {
        // Parses the JSON stored under the hosting Activity's intent extra "param" into
        // TranParams. The context must be an Activity or the cast throws. Each call parses the
        // extra again.
        return JSON.parseObject(((Activity) this.mWXSDKInstance.getContext()).getIntent().getStringExtra("param"), TranParams.class);
    }

    @JSMethod
    public void startSweepCode(final int amount, final String ksn, final JSCallback callback) {
        if (this.mManagerHandler == null) {
            this.mManagerHandler = new SwiperManagerHandler(this.mWXSDKInstance.getContext(), MultiConnectionManager.class);
        }
        // The connection manager is fetched on the calling thread and captured for the Runnable
        // below.
        final SwiperManagerHandler swiperManagerHandler = this.mManagerHandler;
        final BaseConnectionManager connectionManager = swiperManagerHandler.getConnectionManager();
        // Hands the blocking reader work and the network chain to MutexThreadManager as a named
        // Runnable.
        MutexThreadManager.runThread("startSweepCode thread", new Runnable() {
            @Override
            public void run() {
                BaseConnectionManager baseConnectionManager = connectionManager;
                // Nothing happens unless the connected device supports the sweep-code module
                if (baseConnectionManager instanceof MultiConnectionManager) {
                    MultiConnectionManager multiConnectionManager = (MultiConnectionManager) baseConnectionManager;
                    boolean bOk = false;
                    try {
                        // Shows the sale prompt with the amount converted to a BigDecimal and a
                        // 30-second limit. An exception is printed and leaves bOk false, so it is
                        // handled like a false return.
                        bOk = multiConnectionManager.startSweepCodeModule(30, TimeUnit.SECONDS, "消费", new BigDecimal(amount), "请扫码", null, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!bOk) {
                        // The scan prompt did not start: the page gets 1003 with empty message and
                        // data, and no network call is made.
                        HashMap result = StringUtil2.createPairMap("statusCode", "1003", "message", "");
                        result.put("data", "");
                        callback.invokeAndKeepAlive(result);
                        return;
                    }
                    // The reader shows a waiting text with a duration of 200 while the merchant
                    // query runs.
                    QrCodeTranModule.this.drawWithinTime("正在交易，请稍候...", 200);
                    // On failure the singleton's state is cleared and the message is shown as a
                    // short toast (duration 0). The page receives no status code on this path.
                    NativeNetRequest.merQuery(QrCodeTran.getInstance().business, "", new NativeNetRequest.MerQueryCallBack() {
                        @Override
                        public void onFail(String message) {
                            QrCodeTran.getInstance().clear();
                            Toast.makeText(QrCodeTranModule.this.mWXSDKInstance.getContext(), message, 0).show();
                        }

                        @Override
                        public void onSuccess(String targetMerId, String targetTermId, String targetTermInd) {
                            // Builds the request map from the intent parameters, parsing the extra
                            // once per field. The map and the target merchant and terminal IDs are
                            // stored on the singleton before qrCodeAccessToken and b2c are called.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("tenantId", QrCodeTranModule.this.getTranParams().tenantId);
                            map.put("orderNo", QrCodeTranModule.this.getTranParams().orderNo);
                            map.put("amount", QrCodeTranModule.this.getTranParams().amount);
                            map.put("X-Device-Location", QrCodeTranModule.this.getTranParams().locationInfo);
                            QrCodeTran.getInstance().map = map;
                            QrCodeTran.getInstance().targetMerId = targetMerId;
                            QrCodeTran.getInstance().targetTermId = targetTermId;
                            // Installed before the token request, so this callback is already
                            // registered when b2c is called below.
                            QrCodeTran.getInstance().setScanCollectionCallBack(new QrCodeTran.ScanCollectionCallBack() {
                                @Override
                                public void onFail(String message, @Nullable PayResponse response) {
                                    // Failure and success both report statusCode 1002 to the page.
                                    // The outcome itself goes to FenvetixWeex's
                                    // scanCollectionCallback.
                                    HashMap result2 = StringUtil2.createPairMap("statusCode", "1002", "message", "");
                                    result2.put("data", "");
                                    callback.invokeAndKeepAlive(result2);
                                    // Replaces the 200-second waiting text with the failure text
                                    // for 2 seconds.
                                    QrCodeTranModule.this.drawWithinTime("扫码收款失败", 2);
                                    FenvetixWeex.getInstance().scanCollectionCallBack.onFail(message, response);
                                }

                                @Override
                                public void onSuccess(PayResponse response) {
                                    HashMap result2 = StringUtil2.createPairMap("statusCode", "1002", "message", "");
                                    result2.put("data", "");
                                    callback.invokeAndKeepAlive(result2);
                                    QrCodeTranModule.this.drawWithinTime("扫码收款成功", 2);
                                    FenvetixWeex.getInstance().scanCollectionCallBack.onSuccess(response);
                                }
                            });
                            QrCodeTran.getInstance().qrCodeAccessToken(ksn, "02101", new QrCodeTran.GetQrCodeAccessTokenCallBack() {
                                @Override
                                public void onGetAccessToken(String track2Ksn, String accessToken) {
                                    // Token received: the page gets 1000, then the scanned payment
                                    // data is read from the reader using track2Ksn's bytes.
                                    HashMap result2 = StringUtil2.createPairMap("statusCode", "1000", "message", "");
                                    result2.put("data", "");
                                    callback.invokeAndKeepAlive(result2);
                                    ReadSweepInfo info = QrCodeTranModule.this.readSweepCodeResult(track2Ksn);
                                    QrCodeTranModule.this.drawWithinTime("正在交易，请稍候...", 200);
                                    // Submits the payment data as a hex string and its length as a
                                    // decimal string. For example, a length of 48 is sent as "48".
                                    // The ksn and "02101" are the same values used for the token
                                    // request.
                                    QrCodeTran.getInstance().b2c(ksn, "02101", AESUtil.bytesToHexString(info.getPaymentData()), "" + info.getLength(), accessToken);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the reader for the sweep-code result, passing the string's bytes in the platform
     * default charset. Returns null when the manager is not a MultiConnectionManager.
     */
    private ReadSweepInfo readSweepCodeResult(String paym) {
        if (this.mManagerHandler == null) {
            this.mManagerHandler = new SwiperManagerHandler(this.mWXSDKInstance.getContext(), MultiConnectionManager.class);
        }
        SwiperManagerHandler swiperManagerHandler = this.mManagerHandler;
        BaseConnectionManager networkManager = swiperManagerHandler.getConnectionManager();
        if (networkManager instanceof MultiConnectionManager) {
            return ((MultiConnectionManager) networkManager).readSweepCodeResult(0, null, paym.getBytes());
        }
        return null;
    }

    /**
     * Shows text on the reader for the given duration. It does nothing when the manager is not a
     * MultiConnectionManager.
     */
    private void drawWithinTime(String swiperContent, int second) {
        if (this.mManagerHandler == null) {
            this.mManagerHandler = new SwiperManagerHandler(this.mWXSDKInstance.getContext(), MultiConnectionManager.class);
        }
        SwiperManagerHandler swiperManagerHandler = this.mManagerHandler;
        BaseConnectionManager networkManager = swiperManagerHandler.getConnectionManager();
        if (networkManager instanceof MultiConnectionManager) {
            ((MultiConnectionManager) networkManager).drawWithinTime(swiperContent, second);
        }
    }
}
