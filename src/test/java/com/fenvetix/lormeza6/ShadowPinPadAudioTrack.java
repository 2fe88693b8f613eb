package com.fenvetix.lormeza6;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import readers.PinPadJackReader;

/** The phone's audio output as the jack carries it: 8-bit writes go to the plugged-in reader. */
@Implements(AudioTrack.class)
public class ShadowPinPadAudioTrack extends ShadowAudioTrack {
    static PinPadJackReader reader;

    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        if (reader != null) {
            reader.played(data, offset, size);
        }
        return size;
    }
}
