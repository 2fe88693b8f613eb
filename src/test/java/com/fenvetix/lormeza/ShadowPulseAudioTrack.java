package com.fenvetix.lormeza;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import readers.PulseJackReader;

/** The phone's audio output as the jack carries it: 16-bit writes go to the plugged-in reader. */
@Implements(AudioTrack.class)
public class ShadowPulseAudioTrack extends ShadowAudioTrack {
    static PulseJackReader reader;

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        if (reader != null) {
            reader.played(data, offset, size);
        }
        return size;
    }
}
