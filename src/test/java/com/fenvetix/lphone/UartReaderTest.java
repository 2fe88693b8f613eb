package com.fenvetix.lphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.uart.jnilib.Uart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.uart.link.UartState;

/** The built-in UART reader is powered, its line opened at 9600 8/1/1, and the first ack frame reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UartReaderTest {
    @Test
    public void controllerOpensLineAndAcksTheReader() {
        List<String> events = new ArrayList<>();
        UartState.sequence = 0x41;
        Uart.received.clear();
        LormeZaController controller = new LormeZaController(RuntimeEnvironment.getApplication(),
                (LormeZaController.SwiperCallback) java.lang.reflect.Proxy.newProxyInstance(
                        getClass().getClassLoader(), new Class<?>[]{LormeZaController.SwiperCallback.class},
                        (proxy, method, args) -> events.add(method.getName())));

        controller.waitForDevice();

        assertEquals("9600,8,1,1", Uart.openedLine());
        assertEquals(List.of("onWaitingForDevice"), events);
        // 55 AA 51, sequence 42, length 1, dir 02 (ack), xor of 51..02, CC 33
        assertArrayEquals(new byte[]{0x55, (byte) 0xAA, 0x51, 0x42, 0x01, 0x00, 0x02, 0x10, (byte) 0xCC, 0x33},
                Uart.received.get(0));
    }

    @Test
    public void testDecodeWithoutKeyFileShowsItsToast() {
        LormeZaController controller = new LormeZaController(RuntimeEnvironment.getApplication(), null);
        // The test decode (message 11), with neither the asset nor the external testkey.txt there.
        controller.messageHandler.obtainMessage(11, true).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("下载测试密钥失败!", ShadowToast.getTextOfLatestToast());
    }
}
