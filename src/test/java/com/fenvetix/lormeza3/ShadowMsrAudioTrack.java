package com.fenvetix.lormeza3;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import readers.MsrJackReader;

/** The phone's audio output as the jack carries it: 8-bit writes go to the plugged-in reader. */
@Implements(AudioTrack.class)
public class ShadowMsrAudioTrack extends ShadowAudioTrack {
    static MsrJackReader reader;

    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        if (reader != null) {
            reader.played(data, offset, size);
        }
        return size;
    }
}
