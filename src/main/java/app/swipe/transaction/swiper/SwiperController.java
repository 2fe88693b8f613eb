package app.swipe.transaction.swiper;

import android.app.Activity;
import android.content.Context;

import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;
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
 * Every step is reported to callback with the payment's SwiperInfo, on the screen's thread.
 */
public class SwiperController implements EventListener, LormeZaController.SwiperCallback, LormeZaController.EmvListener {
    public boolean busy;
    public boolean active = true;
    public SwiperProcessState processState;
    public SwiperHost swiperHost;
    public SwiperCallback callback;
    public LormeZaController reader;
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
        try {
            reader = new LormeZaController(activity, new String[]{"btaddr:" + address}, this, this);
        } catch (Exception e) {
            onError(e.getMessage());
            return;
        }
        new Thread(reader::connectQuietly, "swiper-connect").start();
    }

    public void disconnect() {
        if (reader != null) {
            reader.disconnectDevice();
        }
        connected = false;
    }

    /** Waits for a card for a collection of amount (yuan). */
    public void startTransaction(String amount) {
        swiperInfo = new SwiperInfo();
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
        swiperInfo.serviceCode = reader.serviceCode;
        changeState(SwiperProcessState.CARD_READ);
        startPin();
    }

    @Override
    public void onPinInputCompleted(String random, String pinCardNo, int clearPinLen, byte[] pinCipher, byte[] pinKsn) {
        swiperInfo.pinBlock = pinCipher;
        swiperInfo.pinLength = clearPinLen;
        changeState(SwiperProcessState.PIN_INPUT_COMPLETE);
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
}
