/*
 * Carries the result file and passes it to the task listener's onSuccess when the main handler
 * runs it.
 */
package app.compress;

import java.io.File;

public class SuccessRunnable implements Runnable {
    public final CompressTask.CompressCallback holder;
    public final File file;

    public SuccessRunnable(final CompressTask.CompressCallback holder, final File file) {
        this.holder = holder;
        this.file = file;
    }

    public void run() {
        holder.outer.listener.onSuccess(file);
    }
}
