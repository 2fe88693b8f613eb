package app.wifi;

import com.fenvetix.wificat.LormeZaController;

/**
 * Callback for connect task.
 *
 * Topology:
 * app.wifi.SwiperConnectTask
 * ├─ Field: controller -> LormeZaController
 * └─ Method: run() / modifiers: public
 */
public class SwiperConnectTask implements Runnable {
    public final LormeZaController controller;

    public SwiperConnectTask(LormeZaController controller) {
        this.controller = controller;
    }

    /**
     * Runs connectAndReceive on the executing thread, keeping that work off the thread that
     * submitted the task.
     */
    @Override
    public void run() {
        controller.connectAndReceive();
    }
}
