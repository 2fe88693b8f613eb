// Stand-in for the audio-jack reader SDK's class (not published): the wave widths, in samples, that the
// Manchester decoder measured on the preamble (full cycle, half cycle and their accepted ranges) and the
// level of wave widths it was found at.
package com.newland.mobjack.inner;

final class CycleTiming {
    int level;
    int startAt;
    int cycle;
    int half;
    int minCycle;
    int maxCycle;
    int minHalf;
    int maxHalf;
}
