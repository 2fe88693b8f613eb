package com.fenvetix.dorledex.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.ui.dialog.AlertDialog;
import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.business.AppUpgradeController;
import com.fenvetix.dorledex.service.upgrade.AppUpgradeService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.Supplier;

import backend.BackendServer;

/** The upgrade check asks the backend; a newer version is offered and "upgrade" starts the download service. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000 && value.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        await(() -> ServiceManage.Companion.getInstance().getConnected() && app.userInfo != null ? true : null);
        FragmentActivity login = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the login screen does when it comes to the front.
        AppUpgradeController.Companion.getINSTANCE().setConfig(false, false, false).start();
        AlertDialog dialog = await(() -> {
            for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AlertDialog && ((AlertDialog) fragment).getButtonViews().length == 2
                        && ((AlertDialog) fragment).getButtonViews()[1] != null) return (AlertDialog) fragment;
            }
            return null;
        });
        assertNotNull(dialog);
        assertEquals("发现新版本", dialog.getTitle());
        dialog.getButtonViews()[1].performClick();
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        while (service != null && !service.getComponent().getClassName().equals(AppUpgradeService.class.getName())) {
            service = Shadows.shadowOf(app).getNextStartedService();
        }
        assertNotNull(service);
        assertTrue(service.getStringExtra("url").startsWith(server.baseUrl() + "upgrade/download/"));
    }
}
