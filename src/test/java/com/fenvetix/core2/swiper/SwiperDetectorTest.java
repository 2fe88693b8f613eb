package com.fenvetix.core2.swiper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.fenvetix.core2.swiper.Detector.SwiperBluetoothDetectorListener;
import com.fenvetix.core2.swiper.Detector.SwiperDetector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

/** The reader detectors: the audio one sees a reader plugged in and out; the Bluetooth one lists the named readers it finds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwiperDetectorTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void audioDetectorSeesPlugAndBluetoothDetectorListsReaders() {
        Application app = RuntimeEnvironment.getApplication();
        SwiperDetector audio = SwiperDetector.initWithType(SwiperDefine.SwiperPortType.TYPE_AUDIO, app);
        audio.setListener(new Recorder());
        audio.start();
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isConnected());
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        audio.stop();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SwiperDetector bluetooth = SwiperDetector.initWithType(SwiperDefine.SwiperPortType.TYPE_BLUETOOTH, app);
        bluetooth.setListener(new Recorder());
        bluetooth.start();
        BluetoothClass headset = ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET));
        BluetoothDevice reader = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(reader).setName("ME30-0001");
        shadowOf(reader).setBluetoothClass(headset);
        BluetoothDevice phone = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(phone).setBluetoothClass(headset);
        for (BluetoothDevice d : new BluetoothDevice[] {reader, reader, phone}) {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        }
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        bluetooth.stop();
        assertEquals("[connected TYPE_AUDIO, disconnected TYPE_AUDIO, found [ME30-0001] ME30-0001, found [ME30-0001] end]",
                events.toString());
    }

    class Recorder implements SwiperBluetoothDetectorListener {
        public SwiperController getSwiperController() { return null; }
        public void onConnected(SwiperDetector detector) { events.add("connected " + detector.getSwiperPortType()); }
        public void onDisconnected(SwiperDetector detector) { events.add("disconnected " + detector.getSwiperPortType()); }
        public void deviceAddressList(List<BluetoothDevice> list, BluetoothDevice found) {
            List<String> names = new ArrayList<>();
            for (BluetoothDevice d : list) {
                names.add(d.getName());
            }
            events.add("found " + names + " " + (found != null ? found.getName() : "end"));
        }
        public void detectorError(String key, Object obj) { events.add("error " + key); }
    }
}
