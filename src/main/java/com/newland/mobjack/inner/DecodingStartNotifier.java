/*
 * Runnable that tells the reader's listener that decoding has begun, and does nothing while no
 * listener is set.
 */
package com.newland.mobjack.inner;

public class DecodingStartNotifier implements Runnable {
        public final MobileCardReader reader;
        
        public DecodingStartNotifier(MobileCardReader reader) {
                this.reader = reader;
        }
        
        @Override
        public void run() {
                if (reader.delegate != null)
                        reader.delegate.onDecodingStart();
        }
}
