/*
 * A process-wide map from string keys to LiveData channels, each created the first time with asks
 * for its key. Each channel counts its setValue calls in version. noViscous records that count at
 * subscription and drops deliveries until it grows, so a new observer skips the value already
 * stored. viscous observes the channel directly and receives that stored value at once.
 * withNoViscous wraps a channel so that observe takes the non-sticky path while the value methods
 * write through to the shared channel.
 */
package com.raltevia.core.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字取的LiveData消息总线。viscous：订阅时收到最后一次的值（粘性）；
 * noViscous：只收订阅之后发出的值
 */
@SuppressWarnings("unchecked")
public class LiveDataBus {

    private static final LiveDataBus instance = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return instance;
    }

    /**
     * Synchronized so that two threads asking for a new key at the same moment get the same
     * channel.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        BusLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            bus.put(key, liveData);
        }
        return liveData;
    }

    public <T> MutableLiveData<T> withNoViscous(final String key, final Class<T> type) {
        final BusLiveData<Object> liveData = (BusLiveData<Object>) with(key);
        return new MutableLiveData<T>() {
            @Override
            public void observe(LifecycleOwner owner, Observer<? super T> observer) {
                noViscous(key, type, owner, (Observer<T>) observer);
            }

            @Override
            public void setValue(T value) {
                liveData.setValue(value);
            }

            @Override
            public void postValue(T value) {
                liveData.postValue(value);
            }

            @Override
            public T getValue() {
                return (T) liveData.getValue();
            }
        };
    }

    public static <T> void viscous(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        ((MutableLiveData<T>) (MutableLiveData<?>) get().with(key)).observe(owner, observer);
    }

    public static <T> void noViscous(String key, Class<T> type, LifecycleOwner owner, final Observer<T> observer) {
        final BusLiveData<Object> liveData = (BusLiveData<Object>) get().with(key);
        // Example: after three setValue calls start is 3. LiveData replays the stored value on
        // subscribe while version is still 3, so that value is dropped; the next setValue makes
        // version 4 and is delivered.
        final int start = liveData.version;
        liveData.observe(owner, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (liveData.version > start) {
                    observer.onChanged((T) o);
                }
            }
        });
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        int version;

        @Override
        public void setValue(T value) {
            // Only setValue counts. postValue reaches the main thread through setValue, so posted
            // values are counted here too.
            version++;
            super.setValue(value);
        }
    }
}
