package com.fenvetix.dorledex.start;

import android.app.Application;
import android.content.ComponentName;

import com.fenvetix.dorledex.service.main.MainService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** What the device does for the app: it creates the app's bound service and hands its binder over. */
final class HostServices {
    private HostServices() {
    }

    static void bindMainService(Application app) {
        MainService service = Robolectric.buildService(MainService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MainService.class), service.onBind(null));
    }
}
