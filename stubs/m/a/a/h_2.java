// Stand-in for Luban (image compression library, not served; obfuscated build m.a.a): the
// compression task built from its Builder (a_2: context a, target folder b, size in KB c under which
// an image is kept as it is, listener d, predicate e, images f). compress() scales an image down by
// Luban's sample-size rule and writes it as a JPEG of quality 60 into the target folder.
package m.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final String a;
    public final int b;
    public final i c;
    public final m.a.a.a_2 d;
    public final List<c_2> e;

    public h_2(a_2 builder, Object unused) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = builder.d;
        this.d = builder.e;
        this.e = builder.f;
    }

    public static class a_2 {
        public final Context a;
        public String b;
        public int c = 100;
        public i d;
        public m.a.a.a_2 e;
        public final List<c_2> f = new ArrayList<>();

        public a_2(Context context) {
            this.a = context;
        }
    }

    File compress(Context context, c_2 image) throws IOException {
        File source = new File(image.getPath());
        if ((d != null && !d.apply(image.getPath())) || (source.isFile() && source.length() <= b * 1024L)) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = image.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + image.getPath());
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = image.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        File dir = new File(a != null ? a : context.getCacheDir().getAbsolutePath(), "luban_disk_cache");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return target;
    }

    static int sampleSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }
}
