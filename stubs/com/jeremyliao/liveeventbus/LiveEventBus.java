// Stands in for com.jeremyliao.liveeventbus.LiveEventBus (JitPack only, not served by the registry):
// a process-wide bus of keyed, sticky LiveData channels. Only the members the app calls.
package com.jeremyliao.liveeventbus;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final Map<String, Observable<?>> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        Observable<?> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Observable<T>();
            CHANNELS.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public static final class Observable<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();

        /** Delivers at once on the main thread, else on the main thread's next turn. */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                data.setValue(value);
            } else {
                data.postValue(value);
            }
        }

        /** Observers also get the last value posted before they came. */
        @SuppressWarnings("unchecked")
        public void observeSticky(LifecycleOwner owner, Observer<? super T> observer) {
            data.observe(owner, (Observer<T>) observer);
        }

        @SuppressWarnings("unchecked")
        public void removeObserver(Observer<? super T> observer) {
            data.removeObserver((Observer<T>) observer);
        }
    }
}
