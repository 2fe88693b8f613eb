// Stand-in for Hisign's com.hisign.matching.UvcInputAPI (face SDK, native, not served): converts a
// camera frame in NV21 to RGBA bytes, four a pixel, for the given width and height.
package com.hisign.matching;

public class UvcInputAPI {
    /** Width of the camera frames the converter takes. */
    public static int a = 480;

    public static void UVCYuvtoRgb(int width, int height, byte[] yuv, byte[] rgba) {
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = (yuv[row * width + col] & 0xFF) - 16;
                int uv = frameSize + (row >> 1) * width + (col & ~1);
                int v = (yuv[uv] & 0xFF) - 128;
                int u = (yuv[uv + 1] & 0xFF) - 128;
                int c = 1192 * Math.max(y, 0);
                int out = (row * width + col) * 4;
                rgba[out] = clamp((c + 1634 * v) >> 10);
                rgba[out + 1] = clamp((c - 833 * v - 400 * u) >> 10);
                rgba[out + 2] = clamp((c + 2066 * u) >> 10);
                rgba[out + 3] = (byte) 0xFF;
            }
        }
    }

    private static byte clamp(int value) {
        return (byte) Math.max(0, Math.min(255, value));
    }
}
