package readers;

import android.content.Context;
import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The phone's headset jack with a stand-in reader in it: the phone's audio output (8- or 16-bit writes) goes to the
 * reader and its microphone records what the reader sends back.
 */
@Implements(AudioTrack.class)
public class ShadowJack extends ShadowAudioTrack {
    private static volatile Object reader;

    /** Plugs a stand-in jack reader (MsrJackReader, PulseJackReader, AudioJackReader or a JackCommandReader) in. */
    public static void plug(Object jackReader, Context context) {
        reader = jackReader;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                if (jackReader instanceof MsrJackReader) return ((MsrJackReader) jackReader).record(audioData, offset, size);
                if (jackReader instanceof PulseJackReader) return ((PulseJackReader) jackReader).record(audioData, offset, size);
                if (jackReader instanceof AudioJackReader) return ((AudioJackReader) jackReader).record(audioData, offset, size);
                return ((JackCommandReader) jackReader).record(audioData, offset, size);
            }
        });
        if (jackReader instanceof MsrJackReader) ((MsrJackReader) jackReader).plugIn(context);
        else if (jackReader instanceof PulseJackReader) ((PulseJackReader) jackReader).plugIn(context);
        else if (jackReader instanceof AudioJackReader) ((AudioJackReader) jackReader).plugIn(context);
        else ((JackCommandReader) jackReader).plugIn(context);
    }

    public static void unplug() {
        reader = null;
        ShadowAudioRecord.clearSource();
    }

    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        Object r = reader;
        if (r instanceof MsrJackReader) {
            ((MsrJackReader) r).played(data, offset, size);
        } else if (r instanceof JackCommandReader) {
            ((JackCommandReader) r).played(data, offset, size);
        }
        return size;
    }

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        Object r = reader;
        if (r instanceof PulseJackReader) {
            ((PulseJackReader) r).played(data, offset, size);
        } else if (r instanceof AudioJackReader) {
            ((AudioJackReader) r).played(data, offset, size, 2);
        }
        return size;
    }
}
