/*
 * Base for objects that bind swiper work to an Activity: pause and resume toggle a flag that makes
 * runOnUiThread drop callbacks, and finish closes the Activity; subclasses supply connection
 * checks and teardown.
 */
package app.swipe.transaction;

import android.app.Activity;
import android.content.Context;

public abstract class SwiperHost {
    public Context context;
    public EventListener listener;
    private boolean pausing = false;

    public SwiperHost(Context context, EventListener listener) {
        this.listener = listener;
        this.context = context;
    }


    public void finish() {
        // The context is cast to Activity without a check, so it must be an Activity.
        if (context != null) ((Activity) context).finish();
    }

    public void pause() {
        this.pausing = true;
    }

    public void resume() {
        this.pausing = false;
    }


    // Callbacks are dropped while paused
    public void runOnUiThread(Runnable callback) {
        if (this.pausing) return;
        if (context != null) {
            // Exceptions from the cast or the post are swallowed, so a non-Activity context
            // silently drops the callback.
            try {
                ((Activity) context).runOnUiThread(callback);
            } catch (Exception e) {
            }
        }
    }


    public abstract void checkConnection(Context context);

    public abstract void destroy();


}
