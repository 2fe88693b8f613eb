/*
 * Delivers a captured error to the task listener's onError when CompressCallback.onError posts it
 * to the main handler.
 */
package app.compress;

public class ErrorRunnable implements Runnable {
    public final CompressTask.CompressCallback holder;
    public final Throwable error;

    public ErrorRunnable(final CompressTask.CompressCallback holder, final Throwable error) {
        this.holder = holder;
        this.error = error;
    }

    public void run() {
        holder.outer.listener.onError(error);
    }
}
