package com.fenvetix.appcomponent.lakalaweex.util.log;

import okhttp3.internal.platform.Platform;

public interface Logger {
    /**
     * Writes a message at the given level.
     * @param level log level
     * @param message message text
     */
    void log(int level, String message);
    /**
     * Passes the level unchanged to OkHttp's platform logger, with no throwable attached.
     */
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int level, String message) {
            Platform.get().log(level, message, null);
        }
    };
}
