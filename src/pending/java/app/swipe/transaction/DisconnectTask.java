/*
 * Runnable that clears the cached AppConfig value and, for a Bluetooth swiper, disconnects the
 * session controller's driver; any exception is swallowed.
 */
package app.swipe.transaction;

import app.device.info.AppConfig;
import com.dorledex.swiper.swip.ESwiperType;

public class DisconnectTask implements Runnable {

    public final SwiperSession owner;

    public DisconnectTask(SwiperSession session) {
        this.owner = session;
    }

    @Override
    public void run() {
        try {
            // Clearing the cache comes first, so it happens even if a missing controller then
            // throws.
            AppConfig.cachedValue = "";
            SwiperController2 controller = owner.controller;
            if (ESwiperType.Bluetooth == controller.swiperType) {
                SwiperDriver driver = controller.driver;
                if (driver != null) {
                    driver.disconnect();
                }
            }
        } catch (Exception e) {
        }
    }

}
