package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import app.compress.CompressTask;
import app.compress.Config;
import app.compress.Threads;
import app.kit.core.compress.listener.CompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Photos are scaled down by the sample-size rule; small files are kept as they are. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class CompressTaskTest {

    private static File png(File dir, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void largePhotoIsHalvedAndSmallOneKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getCacheDir();
        File large = png(dir, "large.png", 2000, 1500);
        File small = png(dir, "small.png", 40, 30);
        Config.context = app;
        Config.cacheDir = dir.getAbsolutePath();
        Config.maxSize = (int) (small.length() / 1024) + 1;
        Config.initialized = true;

        List<File> results = new ArrayList<>();
        CompressListener listener = new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                results.add(file);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        };
        Threads.EXECUTOR.execute(new CompressTask(app, new ArrayList<>(Arrays.asList(large, small)), listener));
        for (int i = 0; i < 2400 && results.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        assertEquals(2, results.size());
        assertNotEquals(large, results.get(0));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(results.get(0).getPath(), bounds);
        assertEquals(1000, bounds.outWidth);
        byte[] head = java.nio.file.Files.readAllBytes(results.get(0).toPath());
        assertEquals(0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));
        assertEquals(small, results.get(1));
    }
}
