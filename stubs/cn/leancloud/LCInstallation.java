// Stand-in for LeanCloud's cn.leancloud.LCInstallation (push SDK, not served): the device's
// installation, whose id is made once per process.
package cn.leancloud;

import java.util.UUID;

public class LCInstallation extends LCObject {
    private static LCInstallation current;
    private final String installationId = UUID.randomUUID().toString().replace("-", "");

    public static synchronized LCInstallation getCurrentInstallation() {
        if (current == null) {
            current = new LCInstallation();
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }
}
