/*
 * Holds a thread-safe map from arbitrary keys to LiveData holders of ad lists, where each holder
 * also carries a string key.
 */
package com.fenvetix.advsdk.agent;

import androidx.lifecycle.MutableLiveData;

import com.fenvetix.advsdk.bean.AdShowData;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MutableLiveDataFactory {
    public ConcurrentHashMap<Object, KeysMutableLiveData<List<AdShowData>>> liveDataMap = new ConcurrentHashMap<>();

    public class KeysMutableLiveData<T> extends MutableLiveData<T> {

        public KeysMutableLiveData(String key) {
            this.key = key;
        }

        public String key = "";


    }



}
