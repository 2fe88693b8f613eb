/*
 * Calls the task listener's onStart when run; CompressCallback posts it to the main handler.
 */
package app.compress;

public class StartRunnable implements Runnable {
    public final CompressTask.CompressCallback holder;

    public StartRunnable(final CompressTask.CompressCallback holder) {
        this.holder = holder;
    }

    public void run() {
        holder.outer.listener.onStart();
    }
}
