// Stand-in for the audio-jack reader SDK's class (not published): the wave widths, in samples, that the
// Manchester decoder measured on the preamble (full cycle, half cycle and their accepted ranges).
package com.newland.mobjack_me30e.inner;

final class WaveTiming {
    int mode;
    int startAt;
    int cycle;
    int half;
    int minCycle;
    int maxCycle;
    int minHalf;
    int maxHalf;
}
