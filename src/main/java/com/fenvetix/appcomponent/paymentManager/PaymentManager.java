/*
 * Single shared entry point that drives a card reader transaction through a SwiperManagerHandler
 * and reports progress to one caller callback. start stores the transaction info and callback,
 * builds the handler over a MultiConnectionManager and checks the connection; the handler's
 * callbacks are turned into PaymentModel objects tagged with a method name and passed to
 * onPaymentCallback. Later calls such as startSwipe, startInputPin, handleTransResult and the
 * connection helpers act on that handler, so start must come first, and onDestroy releases it.
 * Swipe start and second issuance run on MutexThreadManager threads, while card-read results are
 * posted to the main thread.
 */
package com.fenvetix.appcomponent.paymentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvetix.appcomponent.paymentManager.bean.BaseTransInfo;
import com.fenvetix.appcomponent.paymentManager.bean.PaymentModel;
import com.fenvetix.appcomponent.paymentManager.bean.ReadSweepInfo;
import com.fenvetix.platform2.bean.Session;
import com.fenvetix.platform2.common.MutexThreadManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.platform2.swiper.devicemanager.SwiperManagerCallback;
import com.fenvetix.platform2.swiper.devicemanager.SwiperManagerHandler;
import com.fenvetix.platform2.swiper.devicemanager.connection.MultiConnectionManager;
import com.fenvetix.platform2.swiper.devicemanager.connection.base.BaseConnectionManager;
import com.fenvetix.platform2.swiper.devicemanager.controller.TransFactor;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.sweep.SweepCodeModel;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PaymentManager {


    /**
     * Set only by the private constructor, so getSession returns null until SingletonInner is
     * initialised, which getInstance triggers.
     */
    private static Session mSession;
    /**
     * Set by start; the reader callbacks update its card type, which handleTransResult reads
     * later.
     */
    private BaseTransInfo mBaseTransInfo;
    /**
     * Null before start and after onDestroy; most public methods check it and do nothing when it
     * is null.
     */
    private SwiperManagerHandler mManagerHandler;
    private static Context mContext;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread the
     * reader callback arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private onPaymentCallback mOnPaymentCallback;

    public static Context getContext() {
        return mContext;
    }

    public static PaymentManager getInstance(Context context) {
        // Overwrites the static context on every call; keeping the application context rather than
        // the passed one keeps an Activity from being held by the static field.
        mContext = context.getApplicationContext();
        // The holder class is initialised on first access, so the single instance and its Session
        // are created lazily and only once.
        return SingletonInner.paymentManager;
    }


    public static Session getSession() {
        return mSession;
    }

    private PaymentManager() {
        mSession = new Session();
    }

    public interface onPaymentCallback {
        void onResult(PaymentModel paymentModel);
    }

    public static class SingletonInner {
        private static PaymentManager paymentManager = new PaymentManager();

        private SingletonInner() {}
    }


    public void disConnection() {
        // No-op when start has not run, after onDestroy, or when the connection manager is not a
        // MultiConnectionManager; the other connection helpers below use the same guard.
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                ((MultiConnectionManager) connectionManager).disconnect();
            }
        }
    }

    /**
     * Runs on the mutex thread "sec" and reads mManagerHandler only when the task runs. If onDestroy
     * has cleared that field by then, the task does nothing.
     */
    private void doSecIss(boolean transRslt, final String icc55, final String authCode) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final boolean finalTransRslt = transRslt;
        MutexThreadManager.runThread("sec", new Runnable() {
            @Override
            public void run() {
                // Reading the field once into a local keeps the null check and the call on the
                // same reference even if onDestroy clears the field in between.
                SwiperManagerHandler handler = mManagerHandler;
                if (handler != null) {
                    handler.doSecondIssuance(finalTransRslt, icc55, authCode);
                }
            }
        });
    }

    public void doSecondIssuance(boolean transRslt, String icc55, String authCode) {
        // The work is queued on the "sec" thread, so it may not have run when this returns.
        doSecIss(transRslt, icc55, authCode);
    }

    /**
     * 向机具发送最终交易结果
     *
     * @param transRslt 交易结果true：成功，false：失败
     */
    public void handleTransResult(boolean transRslt) {
        // mBaseTransInfo is set only by start, so this must follow it; for any card type other
        // than ICCard nothing is sent to the reader.
        if (mBaseTransInfo.getCardType() == SwiperInfo.CardType.ICCard) {
            this.doSecIss(transRslt, mBaseTransInfo.getIcc55(), mBaseTransInfo.getAuthcode());
        }
    }


    public void onDestroy() {  // 页面销毁时调用，释放连接
        if (mManagerHandler != null) {
            // After release the field is cleared, so guarded methods and pending second-issuance
            // tasks do nothing until start builds a new handler.
            mManagerHandler.release();
            mManagerHandler = null;
        }
    }

    public void onPause() {  //页面暂停时调用，重置机具，并不主动断开连接
        if (mManagerHandler != null) {
            // Unlike onDestroy, the handler and connection are kept so the flow can continue.
            mManagerHandler.reset();
        }
    }

    public ReadSweepInfo readSweepCodeResult() {
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                return ((MultiConnectionManager) connectionManager).readSweepCodeResult(SweepCodeModel.SWEEP_CODE_WITHOUTKEY, 0, null, "123456781234567812345678".getBytes());
            }
        }
        // Null when start has not run, after onDestroy, or when the connection manager is of
        // another type.
        return null;
    }

    /**
     * 告知机具交易状态，不回传IC数据
     *
     * @param status true 成功，false 失败
     */
    public void receiptTranStatus(boolean status) {
        // Queued on the same "sec" thread as handleTransResult, so it is skipped if the handler is
        // destroyed before it runs.
        doSecIss(status, "", "");
    }


    public void requestEnableBluetooth() {
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                ((MultiConnectionManager) connectionManager).requestEnableBluetooth();
            }
        }
    }

    public void selectDevice(int position) {
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                ((MultiConnectionManager) connectionManager).selectDevice(position);
            }
        }
    }

    public void sendResult(PaymentModel model) {
        // Results are dropped when start has not registered a callback.
        if (mOnPaymentCallback != null) {
            mOnPaymentCallback.onResult(model);
        }
    }

    public void sendSwipeCommand(String servcode) {
        // Reads mBaseTransInfo and mManagerHandler without a null check, so start must have run;
        // unlike startSwipe this runs on the calling thread.
        final String swipeAmount = mBaseTransInfo.getSwipeAmount();
        String additionalMsg = mBaseTransInfo.getAdditionalMsg();
        TransFactor transFactor = new TransFactor(mBaseTransInfo.getType());
        //设置机具端ui
        transFactor.setAdditionalMsg(additionalMsg);
        //设置交易金额
        transFactor.setAmount(swipeAmount);
        //设置交易信息（服务码等）
        transFactor.setServiceCode(servcode);
        //启动通用交易处理
        this.mManagerHandler.startCommonTrans(transFactor);
    }

    public void setForceQpboc(boolean status) {
        // No null check, so this must come after start and before onDestroy.
        this.mManagerHandler.setForceQpboc(status);
    }

    public void start(Activity activity, BaseTransInfo baseTransInfo, onPaymentCallback onPaymentCallback) {
        this.mOnPaymentCallback = onPaymentCallback;
        this.mBaseTransInfo = baseTransInfo;

        // Each call replaces the handler and callback, so only the most recent start receives
        // results.
        mManagerHandler = new SwiperManagerHandler(activity, MultiConnectionManager.class);
        mManagerHandler.setSwiperManagerCallback(new SwiperManagerCallback() {
            @Override
            public void onMscProcessEnd(SwiperInfo swiperInfo) {
                // The card type is recorded before posting, so handleTransResult already sees it
                // by the time startPayment reaches the caller.
                mManagerHandler.setOnlineHappen(true);

                mBaseTransInfo.setCardType(swiperInfo.getCardType());
                // Posted to the main thread; the other callbacks below call onResult directly on
                // whichever thread the handler uses.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PaymentModel paymentModel = new PaymentModel();
                        paymentModel.setMethod("startPayment");
                        paymentModel.setData(swiperInfo);
                        mOnPaymentCallback.onResult(paymentModel);
                    }
                });

            }

            @Override
            public void onProcessEvent(String tip, SwiperInfo swiperInfo) {
                PaymentModel paymentModel = new PaymentModel();
                paymentModel.setMethod("onProcessEvent");
                paymentModel.setData(swiperInfo);
                paymentModel.setState(tip);
                mOnPaymentCallback.onResult(paymentModel);
            }

            @Override
            public void requestUploadTc(SwiperInfo swiperInfo) {
                PaymentModel paymentModel = new PaymentModel();
                paymentModel.setMethod("requestUploadTc");
                paymentModel.setData(swiperInfo);
                mOnPaymentCallback.onResult(paymentModel);
            }

            @Override
            public void onSendResult(PaymentModel paymentModel) {
                // Passes the handler's own model through unchanged.
                mOnPaymentCallback.onResult(paymentModel);
            }

            @Override
            public void onNotifyFinish(String tip) {
                PaymentModel paymentModel = new PaymentModel();
                paymentModel.setMethod("onNotifyFinish");
                // Here the data is the tip string rather than a SwiperInfo.
                paymentModel.setData(tip);
                mOnPaymentCallback.onResult(paymentModel);
            }


            @Override
            public void onRequestUploadIC55(SwiperInfo swiperInfo) {
                // Same path as onMscProcessEnd, so the caller sees method startPayment for both.
                mManagerHandler.setOnlineHappen(true);
                mBaseTransInfo.setCardType(swiperInfo.getCardType());

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PaymentModel paymentModel = new PaymentModel();
                        paymentModel.setMethod("startPayment");
                        paymentModel.setData(swiperInfo);
                        mOnPaymentCallback.onResult(paymentModel);
                    }
                });
            }
        });

        // Runs last, once the callback is already registered.
        mManagerHandler.checkConnection(activity);
    }


    private void uploadTc(final SwiperInfo swiperInfo) {
    }

    /**
     * 开始输密码
     */
    public void startInputPin() {
        if (mManagerHandler != null) {
            mManagerHandler.startInputPin();
        }
    }

    /**
     * 开始识别二维码，使用默认UI
     */
    public boolean startSweepCodeModule() {
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                // Passes a value of 60 with TimeUnit.SECONDS, the default message mode, fixed
                // display texts and an amount of 100, and returns the module's answer.
                return ((MultiConnectionManager) connectionManager).startSweepCodeModule(60, TimeUnit.SECONDS, TradeShowMsg.DEFAULT_MSG, "消费", BigDecimal.valueOf(100), "请扫码", null, null, null);
            }
        }
        // False also when there is no handler or the connection manager is of another type.
        return false;
    }


    /**
     * 开始刷卡（正常交易刷卡）
     */
    public void startSwipe() {
        //机具未初始化，直接返回
        if (mManagerHandler == null) return;

        // Amount and type name are read on the calling thread, while the ifSupportIC check below
        // reads mBaseTransInfo again on the worker thread.
        String amount = mBaseTransInfo.getSwipeAmount();
        final String transTypeName = mBaseTransInfo.getTransTypeName();

        final String finalAmount = amount;
        // Runs on the "start swipe" mutex thread; startPboc is used when ifSupportIC is true,
        // startMsc otherwise.
        MutexThreadManager.runThread("start swipe", new Runnable() {
            @Override
            public void run() {
                if (mBaseTransInfo.ifSupportIC()) {
                    mManagerHandler.startPboc(transTypeName, finalAmount);
                } else {
                    mManagerHandler.startMsc(transTypeName, finalAmount);
                }
            }
        });
    }

    /**
     * 开始校验
     */
    public void startValidate() {
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                ((MultiConnectionManager) connectionManager).startValidate();
            }
        }
    }

    public void toResultPage() {
        mBaseTransInfo.getTransResult().ordinal();
    }

    /**
     * 更新Key
     */
    public void updateTerminalKey(String line, Map<String, String> map) {
        // Passes the line and map unchanged to the connection manager.
        if (mManagerHandler != null) {
            BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
            if (connectionManager instanceof MultiConnectionManager) {
                ((MultiConnectionManager) connectionManager).updateTerminalKey(line, map);
            }
        }
    }
}
