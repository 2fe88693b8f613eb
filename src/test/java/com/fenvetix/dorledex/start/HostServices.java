package com.fenvetix.dorledex.start;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.robolectric.Shadows;

/** What the device gives the app: an installed package carries a signature. */
public final class HostServices {
    private HostServices() {
    }

    /** An installed app has a signature; the splash screen checks it. */
    public static void signPackage(Application app) throws Exception {
        PackageInfo info = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        byte[] cert = MessageDigest.getInstance("SHA-256")
                .digest(("robolectric:" + app.getPackageName()).getBytes(StandardCharsets.UTF_8));
        info.signatures = new Signature[] {new Signature(cert)};
    }
}
