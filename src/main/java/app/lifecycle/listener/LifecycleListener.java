package app.lifecycle.listener;

/**
 * Receives start, stop and destroy lifecycle callbacks.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
