/*
 * Links each target object to a keyed LiveData of ad display lists and observes it under one
 * LifecycleOwner. put registers or refreshes a binding, postDataForKeys pushes new lists to it,
 * and getAllShowKey gathers the comma-separated keys of every bound target while the owner is
 * resumed. The factory's liveDataMap keeps live data per object, and put reuses it when the keys
 * are unchanged.
 */
package com.fenvetix.advsdk.bean;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvetix.advsdk.agent.MutableLiveDataFactory;
import com.fenvetix.advsdk.agent.ViewLifecycleObserver;

import app.adv.core.AdCache;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Filename: ViewOwnerAgent
 * @Description: View + KeysLiveData
 */
public class ViewOwnerAgent {
    //view -> keys
    private MutableLiveDataFactory mutableLiveDataFactory;
    /**
     * Maps each target passed to put on this agent to its live data. getKeysForView and
     * postDataForKeys need the target to be here; otherwise the lookup returns null and they
     * throw.
     */
    private ConcurrentHashMap<Object, MutableLiveDataFactory.KeysMutableLiveData<List<AdShowData>>> concurrentHashMap;
    private LifecycleOwner lifecycleOwner;

    public ViewOwnerAgent(AdCache adCache, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.mutableLiveDataFactory = new MutableLiveDataFactory();
        this.concurrentHashMap = new ConcurrentHashMap<Object, MutableLiveDataFactory.KeysMutableLiveData<List<AdShowData>>>();
        // Created for the same cache and owner; the instance is not stored here.
        new ViewLifecycleObserver(adCache, lifecycleOwner);
    }

    public String getKeysForView(Object target) {
        return concurrentHashMap.get(target).key;
    }

    public void postDataForKeys(Object target, List<AdShowData> value) {
        concurrentHashMap.get(target).postValue(value);
    }

    public Set<Object> getAllView() {
        return concurrentHashMap.keySet();
    }


    /**
     * 当前页面的key
     */
    public Set<String> getAllShowKey() {
        Set<String> keys = new HashSet<>();
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return keys;
        }
        Collection<MutableLiveDataFactory.KeysMutableLiveData<List<AdShowData>>> values = concurrentHashMap.values();
        for (MutableLiveDataFactory.KeysMutableLiveData<List<AdShowData>> mutableLiveData : values) {
            // Each key string is comma-separated: "a,,b" and "b" together yield {a, b}, with empty
            // pieces skipped and duplicates merged by the set.
            List<String> strings = Arrays.asList(mutableLiveData.key.split(","));
            for (String item : strings) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                keys.add(item);
            }
        }
        return keys;
    }

    public void put(Object obj, String strs, Observer<List<AdShowData>> observer) {
        if (!mutableLiveDataFactory.liveDataMap.containsKey(obj)) {
            mutableLiveDataFactory.liveDataMap.put(obj, mutableLiveDataFactory.new KeysMutableLiveData<>(strs));
        } else if (mutableLiveDataFactory.liveDataMap.containsKey(obj)
                && !mutableLiveDataFactory.liveDataMap.get(obj).key.equals(strs)) {
            // keys of this view changed: replace its live data
            mutableLiveDataFactory.liveDataMap.put(obj, mutableLiveDataFactory.new KeysMutableLiveData<>(strs));
        }
        // Binds the target to the factory's current live data, which is a fresh one if the keys
        // changed, then attaches the observer for the owner's lifecycle.
        concurrentHashMap.put(obj, mutableLiveDataFactory.liveDataMap.get(obj));
        concurrentHashMap.get(obj).observe(lifecycleOwner, observer);
    }

}
