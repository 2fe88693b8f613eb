// Stand-in for Luban's per-image job (image compression library, not served; obfuscated build
// m.a.a): tells the listener it starts, compresses the image and reports the file or the error.
package m.a.a;

import android.content.Context;

public class d_2 implements Runnable {
    private final h_2 task;
    private final Context context;
    private final c_2 image;

    public d_2(h_2 task, Context context, c_2 image) {
        this.task = task;
        this.context = context;
        this.image = image;
    }

    @Override
    public void run() {
        if (task.c == null) {
            return;
        }
        try {
            task.c.onStart();
            task.c.onSuccess(task.compress(context, image));
        } catch (Exception e) {
            task.c.onError(e);
        }
    }
}
