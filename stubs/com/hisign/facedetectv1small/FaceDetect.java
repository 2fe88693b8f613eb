// Stand-in for Hisign's com.hisign.facedetectv1small.FaceDetect (native face detector, not served). The
// detector works only after its licence check (a) passes; that check reads the licence file and, since the
// vendor's signature cannot be verified here, never passes. Unlicensed, detection finds no face.
package com.hisign.facedetectv1small;

import android.content.Context;
import android.graphics.Rect;

import java.io.File;

public class FaceDetect {
    public static final String LICENCE_FILE = "hisign_face.lic";
    public static final int LICENCE_NOT_FOUND = -101;
    public static final int LICENCE_INVALID = -102;
    public static final int NOT_INITIALISED = -1;

    /** Face quality: a is sharpness, b brightness (0 to 255). */
    public static class a_2 {
        public int a;
        public int b;
    }

    /** A face box, left a, top b, right c, bottom d. */
    public static class b_2 {
        public int a;
        public int b;
        public int c;
        public int d;
    }

    /** Licence check: 0 when the licence in the app's files directory is valid, else an error code. */
    public int a(Context context) {
        File licence = new File(context.getFilesDir(), LICENCE_FILE);
        if (!licence.isFile()) {
            return LICENCE_NOT_FOUND;
        }
        return LICENCE_INVALID;
    }

    /** Detects faces in a gray image; faceNum[0] gets the count. Unlicensed it finds none. */
    public int b(int mode, byte[] gray, int width, int height, Rect area, int minFace, int maxFace, b_2[] faces,
                 int[] faceNum) {
        faceNum[0] = 0;
        return NOT_INITIALISED;
    }

    /** Converts RGBA bytes (four a pixel) to one gray byte a pixel. */
    public int c(byte[] rgba, byte[] gray, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int r = rgba[i * 4] & 0xFF, g = rgba[i * 4 + 1] & 0xFF, b = rgba[i * 4 + 2] & 0xFF;
            gray[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        return 0;
    }

    /** Analyses the quality of the face at pos (left, top, right, bottom): the mean brightness inside it. */
    public int d(byte[] gray, int[] pos, a_2 quality, int width, int height) {
        long sum = 0;
        int count = 0;
        for (int y = Math.max(pos[1], 0); y < Math.min(pos[3], height); y++) {
            for (int x = Math.max(pos[0], 0); x < Math.min(pos[2], width); x++) {
                sum += gray[y * width + x] & 0xFF;
                count++;
            }
        }
        quality.b = count == 0 ? 0 : (int) (sum / count);
        return count == 0 ? NOT_INITIALISED : 0;
    }
}
