package readers;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/** The phone's audio output as the jack carries it: 8-bit writes go to the plugged-in reader. */
@Implements(AudioTrack.class)
public class ShadowCommandJackTrack extends ShadowAudioTrack {
    public static JackCommandReader reader;

    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        JackCommandReader r = reader;
        if (r != null) {
            r.played(data, offset, size);
        }
        return size;
    }
}
