/*
 * Exposes one mutable listener set backed by a WeakHashMap, which is not synchronized, so
 * concurrent use needs outside locking.
 */
package app.lifecycle.listenerset;

import app.lifecycle.listener.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds weakly referenced {@link LifecycleListener}s.
 */
public class LifecycleListenerSet {
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<>());
}
