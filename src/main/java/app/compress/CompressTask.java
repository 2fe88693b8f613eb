/*
 * Turns a list of String, File or Uri inputs into jobs that run one at a time on
 * AsyncTask.SERIAL_EXECUTOR. run wraps each input in an f_2, e_2 or g_2 added to the h_2.a_2
 * object, copies the size and cache directory from Config, and builds an h_2 from it. It then
 * queues one d_2 per entry of the h_2 e list. CompressCallback, stored in field d, reposts start,
 * success and error events to the main thread.
 */
package app.compress;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import m.a.a.a_2;
import m.a.a.c_2;
import m.a.a.d_2;
import m.a.a.e_2;
import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.h_2;
import m.a.a.i;

import app.kit.core.compress.listener.CompressListener;

public final class CompressTask implements Runnable {
    public final Context context;
    /**
     * Raw list; each element must be a String, File or Uri.
     */
    public final List inputs;
    public final CompressListener listener;

    public CompressTask(final Context context, List inputs, final CompressListener listener) {
        this.context = context;
        this.inputs = inputs;
        this.listener = listener;
    }

    public void run() {
        h_2.a_2 builder = new h_2.a_2(context);
        for (Object input : this.inputs) {
            if (input instanceof String) {
                builder.f.add(new f_2(builder, (String) input));
            }
            else if (input instanceof File) {
                builder.f.add(new e_2(builder, (File) input));
            }
            else if (input instanceof Uri) {
                builder.f.add(new g_2(builder, (Uri) input));
            }
            else {
                // Any other element type throws here, before any job is queued.
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
        }

        // Config's static values are read when run executes, so changes made before then take
        // effect.
        builder.c = Config.maxSize;
        builder.b = Config.cacheDir;
        builder.e = new a_2() {
        };
        builder.d = new CompressCallback(this);

        h_2 task = new h_2(builder, null);

        final Context context = builder.a;
        final i listener = task.c;
        List<c_2> images = task.e;

        if (images == null || (images.size() == 0 && listener != null)) {
            listener.onError(new NullPointerException("image file cannot be null"));
        }

        Iterator<c_2> iterator = task.e.iterator();
        while (iterator.hasNext()) {
            c_2 image = iterator.next();

            AsyncTask.SERIAL_EXECUTOR.execute(new d_2(task, context, image));
            // Each image is removed once queued, so task.e is empty when the loop ends.
            iterator.remove();
        }
    }

    // Forwards compression events to the listener on the main thread
    static class CompressCallback implements i {
        final CompressTask outer;

        CompressCallback(final CompressTask outer) {
            this.outer = outer;
        }

        @Override
        public void onStart() {
            // A null listener drops the event; otherwise the call is posted so the listener runs
            // on the main looper thread.
            if (outer.listener != null) {
                Threads.mainHandler.post(new StartRunnable(this));
            }
        }

        @Override
        public void onSuccess(File file) {
            if (outer.listener != null) {
                Threads.mainHandler.post(new SuccessRunnable(this, file));
            }
        }

        @Override
        public void onError(Throwable e) {
            if (outer.listener != null) {
                Threads.mainHandler.post(new ErrorRunnable(this, e));
            }
        }
    }
}
