package com.fenvetix.platform2.swiper.devicemanager.connection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.fenvetix.appcomponent.paymentManager.PaymentManager;
import com.fenvetix.appcomponent.paymentManager.bean.ReadSweepInfo;
import com.fenvetix.platform2.bean.Session;
import com.fenvetix.platform2.common.MutexThreadManager;
import com.fenvetix.platform2.swiper.TerminalKey;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.NLDevice;
import com.fenvetix.platform2.swiper.devicemanager.connection.base.BaseConnectionManager;
import com.dorledex.swiper.swip.SwiperProcessState;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.lcd.LCD;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;
import com.newland.lakala.mtype.module.common.swiper.Swiper;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.sweep.SweepCodeModel;
import com.newland.lakala.sweep.SweepCodeResult;
import com.newland.lakala.sweep.SweepResultType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The Bluetooth reader connection: the readers a search found, the one chosen (kept as the merchant's
 * default reader), its device information, and the reader's code-scan and screen modules.
 */
public class MultiConnectionManager extends BaseConnectionManager {
    public interface ConnectDeviceGetKsnListener {
        void onGetKsnListener(Map<String, Object> map);
    }

    private final List<NLDevice> devices = new ArrayList<>();
    private ConnectDeviceGetKsnListener ksnListener;

    public MultiConnectionManager(Context context) {
        super(context);
    }

    public void onSearchFinished(Set<NLDevice> results) {
        devices.clear();
        if (results != null) devices.addAll(results);
    }

    public void selectDevice(int position) {
        connectDevice(position, null);
    }

    /** Joins the searched reader at position and keeps it as the default reader; listener gets its KSN. */
    public void connectDevice(int position, ConnectDeviceGetKsnListener listener) {
        ksnListener = listener;
        ((com.dorledex.swiper.swip.MultiConnectionManager) controller.swiperHost).join(devices.get(position));
    }

    /** Whether the Bluetooth reader is connected (an audio-jack or WiFi reader has none of its modules). */
    private boolean connected() {
        return controller.reader != null && controller.isConnected();
    }

    @Override
    protected void onConnected() {
        if (!connected()) return;
        GetDeviceInfo info = controller.reader.deviceInfo;
        Session session = PaymentManager.getSession();
        if (session != null) session.setCurrentKSN(info.getKsn());
        if (ksnListener != null) {
            Map<String, Object> map = new HashMap<>(getDeviceExtInfo());
            map.put("statusCode", "1000");
            ksnListener.onGetKsnListener(map);
            ksnListener = null;
        }
    }

    public void disconnect() {
        controller.disconnect();
    }

    /** The connected reader's information; empty when no reader is connected. */
    public Map<String, Object> getDeviceExtInfo() {
        Map<String, Object> map = new HashMap<>();
        if (connected()) {
            GetDeviceInfo info = controller.reader.deviceInfo;
            map.put("ksn", info.getKsn());
            map.put("sn", info.getSn());
            map.put("uniqueSN", info.getDeviceUniqueSN());
            map.put("appVersion", info.getAppVersion());
            map.put("firmwareVersion", info.getFirmwareVersion());
        }
        return map;
    }

    public String getDeviceUniqueSN() {
        return connected() ? controller.reader.deviceInfo.getDeviceUniqueSN() : "";
    }

    public void requestEnableBluetooth() {
        context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /** Reads the reader's KSN again into the session: SIGN_UP_SUCCESS, or SIGN_UP_FAILED without a reader. */
    public void startValidate() {
        MutexThreadManager.runThread("validate", () -> {
            if (!connected()) {
                controller.changeState(SwiperProcessState.SIGN_UP_FAILED);
                return;
            }
            Session session = PaymentManager.getSession();
            if (session != null) session.setCurrentKSN(controller.reader.getDeviceInfo().getKsn());
            controller.changeState(SwiperProcessState.SIGN_UP_SUCCESS);
        });
    }

    /** Loads the terminal key kept for this user into the session. */
    public void updateTerminalKey(String line, Map<String, String> headers) {
        Session session = PaymentManager.getSession();
        if (session != null) session.setTerminalKey(TerminalKey.get());
    }

    public boolean startSweepCodeModule(int timeout, TimeUnit unit, String tips, BigDecimal amount, String currency,
                                        byte[] field4, byte[] field11, byte[] otherTag) {
        return startSweepCodeModule(timeout, unit, TradeShowMsg.DEFAULT_MSG, tips, amount, currency, field4, field11, otherTag);
    }

    /** Opens the reader's code scanner; false without a reader or when the reader refuses. */
    public boolean startSweepCodeModule(int timeout, TimeUnit unit, TradeShowMsg showMsg, String tips, BigDecimal amount,
                                        String currency, byte[] field4, byte[] field11, byte[] otherTag) {
        if (!connected()) return false;
        try {
            swiper().startSweepCodeModule(timeout, unit, showMsg, tips, amount, currency, field4, field11, otherTag, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public ReadSweepInfo readSweepCodeResult(int timeout, byte[] field4, byte[] field11) {
        return readSweepCodeResult(SweepCodeModel.SWEEP_CODE_WITHOUTKEY, timeout, field4, field11);
    }

    public ReadSweepInfo readSweepCodeResult(SweepCodeModel model, int timeout, byte[] field4, byte[] field11) {
        SweepCodeResult result = connected() ? swiper().readSweepCodeResult(model, timeout, field4, field11) : null;
        if (result == null) return new ReadSweepInfo(SweepResultType.SWEEP_RESULT_ERROR);
        if (result.getRsltType() != SweepResultType.SWEEP_RESULT_SUCCESS) return new ReadSweepInfo(result.getRsltType());
        return new ReadSweepInfo(result.getKsn(), result.getLength(), result.getPaymentCode(), result.getPaymentData());
    }

    /** Shows content on the reader's screen for second seconds. */
    public void drawWithinTime(String content, int second) {
        if (connected()) {
            ((LCD) controller.reader.device.getStandardModule(ModuleType.COMMON_LCD)).drawWithinTime(content, second);
        }
    }

    private Swiper swiper() {
        return (Swiper) controller.reader.device.getStandardModule(ModuleType.COMMON_SWIPER);
    }
}
