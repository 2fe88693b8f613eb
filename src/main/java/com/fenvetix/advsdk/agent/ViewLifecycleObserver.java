/*
 * Ties an AdCache entry to a LifecycleOwner. The constructor subscribes to the owner's lifecycle.
 * On destroy, the observer unsubscribes and removes that owner's entry from the cache's
 * agentsByOwner map.
 */
package com.fenvetix.advsdk.agent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.adv.core.AdCache;

public class ViewLifecycleObserver implements LifecycleObserver {
    public AdCache callback = null;
    public LifecycleOwner owner = null;
    public ViewLifecycleObserver(AdCache callback,LifecycleOwner owner){
        this.callback = callback;
        this.owner = owner;
        owner.getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        // Unsubscribing first stops any further events from reaching this observer.
        owner.getLifecycle().removeObserver(this);
        if (callback.agentsByOwner.containsKey(owner)) {
            callback.agentsByOwner.remove(owner);
        }
    }


}
