/*
 * Sends two commands through UartState on its own thread, each with a fresh sequence number.
 * UartState.sequence is incremented before each send and wraps to 1 past 255. Shared response
 * state is cleared before each send. A failed first send is logged and does not stop the second.
 */
package app.swiper.control;

import com.fenvetix.lphone.LormeZaController;

import app.uart.link.UartState;

public class SwiperThread extends Thread {
    public final LormeZaController controller;
    public final String[] STSN;

    public SwiperThread(LormeZaController controller, String[] values) {
        this.controller = controller;
        this.STSN = values;
    }

    @Override
    public void run() {
        int next = UartState.sequence + 1;
        UartState.sequence = next;
        // Example: a sequence of 255 becomes 256 here and is reset to 1, so values above 255 start
        // again at 1.
        if (next > 255) {
            UartState.sequence = 1;
        }
        int firstSequence = UartState.sequence;
        UartState.lastResponse = null;
        try {
            UartState.sendCommand(firstSequence, 134, null, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int following = UartState.sequence + 1;
        UartState.sequence = following;
        if (following > 255) {
            UartState.sequence = 1;
        }
        int secondSequence = UartState.sequence;
        // Only the second send also clears lastRead.
        UartState.lastRead = null;
        UartState.lastResponse = null;
        try {
            UartState.sendCommand(secondSequence, 8, new byte[]{4}, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
}
