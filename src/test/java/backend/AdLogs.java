package backend;

import java.util.Collection;

/** The ad display logs the ad service stand-in has received (createDisplayLogList), as JSON. */
public final class AdLogs {
    public static Collection<String> of(BackendServer server) {
        return server.state.adLogs.values();
    }

    private AdLogs() {
    }
}
