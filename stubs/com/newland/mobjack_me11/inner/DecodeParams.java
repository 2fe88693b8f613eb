// Stand-in for the ME11 audio-jack SDK's signal detection result (not published): level >= 0 is where a signal's
// preamble starts (below 0: no signal, how near one came), mode the decoding mode for it.
package com.newland.mobjack_me11.inner;

public final class DecodeParams {
    public int level = -1;
    public int mode;
}
