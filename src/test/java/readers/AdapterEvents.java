package readers;

import static org.junit.Assert.assertTrue;

import com.belrivio.OlderTestHost;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterListener;
import com.fenvetix.core2.swiper.SwiperDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * A reader adapter's events as words ("decoded formatId|ksn|maskedPan|expiry|holder|t1/t2/t3|encTracks"), in order.
 */
public class AdapterEvents implements SwiperAdapterListener {
    public final List<String> events = new ArrayList<>();

    /** Runs the main looper until an event with the prefix or a failure comes, takes it off the list and gives it. */
    public String await(String prefix) throws InterruptedException {
        String[] found = new String[1];
        OlderTestHost.waitFor(() -> (found[0] = snapshot().stream().filter(e -> e.startsWith(prefix)
                || e.startsWith("error") || e.startsWith("decode error") || e.equals("timeout")
                || e.equals("no device")).findFirst().orElse(null)) != null);
        assertTrue(snapshot().toString(), found[0].startsWith(prefix));
        synchronized (events) {
            events.remove(found[0]);
        }
        return found[0];
    }

    public List<String> snapshot() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void add(String event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public void onCardSwipeDetected() { add("detected"); }
    public void onDecodeCompleted(String formatId, String ksn, String encryptedTracks, int track1Length,
                                  int track2Length, int track3Length, String randomNumber, String maskedPan,
                                  String expiryDate, String cardHolderName) {
        add("decoded " + formatId + "|" + ksn + "|" + maskedPan + "|" + expiryDate + "|" + cardHolderName + "|"
                + track1Length + "/" + track2Length + "/" + track3Length + "|" + encryptedTracks);
    }
    public void onDecodeError(SwiperDefine.SwiperControllerDecodeResult errState) { add("decode error " + errState); }
    public void onDecodingStart() { add("decoding"); }
    public void onDevicePlugged() { add("plugged"); }
    public void onDeviceUnplugged() { add("unplugged"); }
    public void onError(int errorState, String errorMessage) { add("error " + errorState + " " + errorMessage); }
    public void onGetKsnCompleted(String ksn) { add("ksn " + ksn); }
    public void onInterrupted() { add("interrupted"); }
    public void onNoDeviceDetected() { add("no device"); }
    public void onTimeout() { add("timeout"); }
    public void onWaitingForCardSwipe() { add("waiting"); }
    public void onWaitingForDevice() { add("waiting device"); }
}
