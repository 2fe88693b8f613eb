package com.fenvetix.dorledex.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import backend.BackendServer;

import com.fenvetix.dorledex.service.upgrade.AppUpgradeService;

import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The upgrade service downloads the package named by the url and asks to install it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpgradeServiceTest {

    private final BackendServer server = BackendServer.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void downloadsPackageAndStartsInstall() throws Exception {
        String url = server.baseUrl() + "upgrade/download/dorledex-9.9.9.apk";
        Intent intent = new Intent().putExtra("url", url);
        AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, intent).create().startCommand(0, 1).get();
        Intent install = null;
        for (int i = 0; i < 1200 && install == null; i++) {
            Thread.sleep(50);
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AppUpgradeService.UpgradeStatus.success, service.status);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Newer Android refuses a file:// package URI; the installer reads it through a granted content URI.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(install.getData().getLastPathSegment().endsWith("dorledex-9.9.9.apk"));
        // Read as the installer does (the descriptor's own close needs java.io opened to Robolectric).
        ParcelFileDescriptor pfd = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(install.getData(), "r");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(pfd.getFileDescriptor()))) {
            assertEquals("META-INF/MANIFEST.MF", zip.getNextEntry().getName());
        }
    }

    @Test
    public void missingPackageFailsWithoutInstall() throws Exception {
        String url = server.baseUrl() + "upgrade/dorledex-9.9.9.apk";
        Intent intent = new Intent().putExtra("url", url);
        AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, intent).create().startCommand(0, 1).get();
        for (int i = 0; i < 1200 && service.status == AppUpgradeService.UpgradeStatus.start; i++) {
            Thread.sleep(50);
        }
        assertEquals(AppUpgradeService.UpgradeStatus.fail, service.status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
