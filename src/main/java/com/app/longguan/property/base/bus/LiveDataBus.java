package com.app.longguan.property.base.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Named channels of LiveData shared by the whole app; they carry events, so an observer gets the values
 * set after it subscribes, not the one set before.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    /**
     * Guarded by the synchronized with(). A key always maps to the same channel.
     */
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        // Unchecked: one key asked for under two types shares one channel, and a wrong type fails
        // only where a value is used.
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }

    /** Counts the values set, and hands an observer only those set after it subscribed. */
    private static class Channel<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // LiveData hands a new observer the current value; the version captured here drops it.
            int since = version;
            super.observe(owner, value -> {
                if (version > since) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
