/*
 * Pairs a string key with a LiveData observer of AdDataBean so both can be stored and passed
 * around as one value; both fields are mutable through setters and may hold null.
 */
package com.fenvetix.advsdk.bean;

import androidx.lifecycle.Observer;

/**
 * @Filename: ViewObserver
 * @Description:
 */
public class ViewObserver {
    private String key;
    private Observer<AdDataBean> observer;

    public ViewObserver(String key, Observer<AdDataBean> observer) {
        this.key = key;
        this.observer = observer;
    }

    public String getKey() {
        return key;
    }

    public Observer<AdDataBean> getObserver() {
        return observer;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setObserver(Observer<AdDataBean> observer) {
        this.observer = observer;
    }
}
