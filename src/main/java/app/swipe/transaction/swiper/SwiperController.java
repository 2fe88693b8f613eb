package app.swipe.transaction.swiper;

import android.app.Activity;
import android.content.Context;

import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;
import com.fenvetix.core2.swiper.Adapter.SwiperCollectionAdapter;
import com.fenvetix.core2.swiper.Adapter.SwiperCollectionAdapterListener;
import com.fenvetix.core2.swiper.Detector.SwiperDetector;
import com.fenvetix.core2.swiper.Detector.SwiperDetectorListener;
import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.lormeza7.bluetooth.LormeZaController;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

import app.swipe.transaction.EventListener;
import app.swipe.transaction.SwiperCallback;
import app.swipe.transaction.SwiperHost;

/**
 * Runs a card payment on the Bluetooth reader for a payment screen: connects the reader, reads the card
 * (swipe, chip or contactless), takes the PIN, and for a chip card gives the issuer's answer back to the card.
 * An audio-jack or WiFi reader is reached through its adapter (core2) once its detector finds it; it reads a
 * swiped card, and the one with a PIN pad takes the PIN. Every step is reported to callback with the payment's
 * SwiperInfo, on the screen's thread.
 */
public class SwiperController implements EventListener, LormeZaController.SwiperCallback, LormeZaController.EmvListener,
        SwiperCollectionAdapterListener, SwiperDetectorListener {
    public boolean busy;
    public boolean active = true;
    public SwiperProcessState processState;
    public SwiperHost swiperHost;
    public SwiperCallback callback;
    public LormeZaController reader;
    /** The audio-jack or WiFi reader's adapter layer, while the merchant's reader is one of those. */
    public com.fenvetix.core2.swiper.SwiperController jack;
    private SwiperDetector detector;
    public SwiperInfo swiperInfo = new SwiperInfo();
    private final Activity activity;
    private boolean connected;

    public SwiperController(Activity activity, Class<? extends MultiConnectionManager> hostClass) {
        this.activity = activity;
        try {
            swiperHost = hostClass.getConstructor(Context.class, SwiperController.class).newInstance(activity, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Joins the reader at a Bluetooth address, in the background. */
    public void connect(String address) {
        disconnect();
        try {
            reader = new LormeZaController(activity, new String[]{"btaddr:" + address}, this, this);
        } catch (Exception e) {
            onError(e.getMessage());
            return;
        }
        new Thread(reader::connectQuietly, "swiper-connect").start();
    }

    /**
     * Waits for the audio-jack reader of the model (a headset with a microphone in the jack) or the WiFi reader
     * (PayFi: the phone on the reader's WiFi network).
     */
    public void detect(ESwiperType type) {
        disconnect();
        jack = new com.fenvetix.core2.swiper.SwiperController(activity);
        jack.setListener(this);
        jack.setSwiperType(type);
        detector = SwiperDetector.initWithType(type == ESwiperType.PayFi
                ? SwiperDefine.SwiperPortType.TYPE_WIFI : SwiperDefine.SwiperPortType.TYPE_AUDIO, activity);
        detector.setListener(this);
        detector.start();
    }

    public void disconnect() {
        if (reader != null) {
            reader.disconnectDevice();
            reader = null;
        }
        if (jack != null) {
            detector.stop();
            jack.getCurrentAdapter().deleteSwiper();
            jack = null;
        }
        connected = false;
    }

    /** Waits for a card for a collection of amount (yuan). */
    public void startTransaction(String amount) {
        swiperInfo = new SwiperInfo();
        final com.fenvetix.core2.swiper.SwiperController jack = this.jack;
        if (jack != null) {
            // The WiFi reader reads its KSN first, so the start waits on its own thread.
            new Thread(() -> {
                if (jack.getCurrentAdapter() instanceof SwiperCollectionAdapter) {
                    ((SwiperCollectionAdapter) jack.getCurrentAdapter()).startSwiper(amount);
                } else {
                    jack.startSwiper();
                }
            }, "swiper-start").start();
            return;
        }
        reader.extras.put(LormeZaController.KEY_TRADE_TYPE, 0);
        reader.extras.put(LormeZaController.KEY_CUSTOM_TRADE_TYPE, 0);
        reader.extras.put(LormeZaController.KEY_FORCE_ONLINE, true);
        reader.startCardReadInBackground(amount, new ModuleType[]{ModuleType.COMMON_SWIPER,
                ModuleType.COMMON_ICCARD, ModuleType.COMMON_NCCARD}, null, null, null);
    }

    /** Gives the issuer's answer (authorisation response code, e.g. "00") back to the chip card. */
    public void secondIssuance(String responseCode) {
        SecondIssuanceRequest request = new SecondIssuanceRequest();
        request.setAuthorisationResponseCode(responseCode);
        reader.new SecondIssuanceThread(request).start();
    }

    public void changeState(SwiperProcessState state) {
        processState = state;
        swiperInfo.processState = state;
        final SwiperInfo info = swiperInfo;
        swiperHost.runOnUiThread(() -> callback.onProcessStateChanged(state, info));
    }

    private void startPin() {
        reader.new PinInputThread().start();
    }

    @Override
    public void onDeviceConnected() {
        connected = true;
        ((MultiConnectionManager) swiperHost).onConnected();
        changeState(SwiperProcessState.DEVICE_CONNECTED);
    }

    @Override
    public void onWaitingForCardSwipe() {
        changeState(SwiperProcessState.WAITING_FOR_CARD_SWIPE);
    }

    @Override
    public void onWaitingForPinEnter() {
        changeState(SwiperProcessState.WAITING_FOR_PIN_INPUT);
    }

    @Override
    public void onError(String errorMessage) {
        busy = false;
        swiperInfo.message = errorMessage;
        changeState(SwiperProcessState.ERROR);
    }

    @Override
    public void onInterrupted() {
        busy = false;
        changeState(SwiperProcessState.INTERRUPTED);
    }

    @Override
    public void onTimeout() {
        busy = false;
        changeState(SwiperProcessState.TIMEOUT);
    }

    @Override
    public void onDecodingStart() {
    }

    @Override
    public void onDecodeCompleted(String formatID, String ksn, String encTracks, int encTracksLen, int trackEncode,
                                  int maskedPANLen, String randomNumber, String maskedPAN, String expiryDate,
                                  String cardHolderName) {
        swiperInfo.cardType = SwiperInfo.CardType.MSC;
        swiperInfo.ksn = ksn;
        swiperInfo.encTracks = encTracks;
        swiperInfo.track1Length = encTracksLen;
        swiperInfo.track2Length = trackEncode;
        swiperInfo.track3Length = maskedPANLen;
        swiperInfo.random = randomNumber;
        swiperInfo.maskedPan = maskedPAN;
        swiperInfo.expiryDate = expiryDate;
        swiperInfo.serviceCode = reader != null ? reader.serviceCode : null;
        changeState(SwiperProcessState.CARD_READ);
        if (jack == null) {
            startPin();
        } else if (jack.getCurrentAdapter() instanceof SwiperCollectionAdapter) {
            ((SwiperCollectionAdapter) jack.getCurrentAdapter()).startInputPIN();
        } else {
            // A reader without a PIN pad: the card's data is all it gives.
            swipeCompleted();
        }
    }

    @Override
    public void onPinInputCompleted(String random, String pinCardNo, int clearPinLen, byte[] pinCipher, byte[] pinKsn) {
        swiperInfo.pinBlock = pinCipher;
        if (jack == null) {
            // The Bluetooth reader gives the PIN's length; an adapter gives its own additional number.
            swiperInfo.pinLength = clearPinLen;
        }
        changeState(SwiperProcessState.PIN_INPUT_COMPLETE);
        swipeCompleted();
    }

    private void swipeCompleted() {
        final SwiperInfo info = swiperInfo;
        swiperHost.runOnUiThread(() -> callback.onSwipeCompleted(info));
    }

    @Override
    public void onCardSwipeDetected() {
        busy = true;
        final SwiperInfo info = swiperInfo;
        swiperHost.runOnUiThread(() -> callback.onSwipeStarted(info));
    }

    @Override
    public void onDeviceDisconnected() {
        connected = false;
        changeState(SwiperProcessState.DISCONNECTED);
    }

    @Override
    public void onDecodeError(LormeZaController.DecodeResult decodeError) {
        onError(decodeError.name());
    }

    @Override
    public void onQPBOCFinished(EmvTransInfo emvInfo) {
        chipRead(SwiperInfo.CardType.NCCard, emvInfo);
    }

    @Override
    public void onRequestOnline(EmvTransInfo info) {
        chipRead(SwiperInfo.CardType.ICCard, info);
    }

    private void chipRead(SwiperInfo.CardType type, EmvTransInfo info) {
        swiperInfo.cardType = type;
        swiperInfo.maskedPan = info.getCardNo();
        swiperInfo.expiryDate = info.getCardExpirationDate();
        swiperInfo.cardSerialNo = info.getCardSequenceNumber();
        swiperInfo.icData = ISOUtils.hexString(new SimpleEmvPackager().pack(info));
        changeState(SwiperProcessState.REQUEST_SEC_ISS);
        startPin();
    }

    @Override
    public void onFallback(EmvTransInfo ok) {
        onError("fallback");
    }

    @Override
    public void onEmvFinished(boolean isSuccess, EmvTransInfo emvTransInfo) {
        busy = false;
        swiperInfo.message = isSuccess ? null : emvTransInfo.getAuthorisationResponseCode();
        changeState(isSuccess ? SwiperProcessState.EMV_FINISH : SwiperProcessState.EMV_CANCEL);
    }

    @Override
    public com.fenvetix.core2.swiper.SwiperController getSwiperController() {
        return jack;
    }

    @Override
    public void onConnected(SwiperDetector found) {
        onDeviceConnected();
    }

    @Override
    public void onDisconnected(SwiperDetector lost) {
        onDeviceDisconnected();
    }

    @Override
    public void onDecodeError(SwiperDefine.SwiperControllerDecodeResult errState) {
        onError(errState.name());
    }

    @Override
    public void onError(int errorState, String errorMessage) {
        onError(errorMessage);
    }

    @Override
    public void onNoDeviceDetected() {
        onDeviceDisconnected();
    }

    @Override
    public void onDevicePlugged() {
    }

    @Override
    public void onDeviceUnplugged() {
    }

    @Override
    public void onGetKsnCompleted(String ksn) {
    }

    @Override
    public void onWaitingForDevice() {
    }

    @Override
    public void onResetScreenCompleted() {
    }
}
