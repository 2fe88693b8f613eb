/*
 * Runnable that passes the session's stored error code and message to the reader's listener.
 */
package com.newland.mobjack.inner;

public class ErrorNotifier implements Runnable {
        public final MobileCardReader reader;
        
        public ErrorNotifier(MobileCardReader reader) {
                this.reader = reader;   
        }
        
        @Override
        public void run() {
                if (reader.delegate != null) {
                        reader.delegate.onError(reader.session.lastError.code, reader.session.lastError.message);
                }
                // Clearing lastError afterwards means each stored error is reported once, and a
                // new error must be stored before this runs again.
                reader.session.lastError = null;
        }
}
