/*
 * Replacement for the DataLoader preloading library, which no registry here serves: own code with
 * just the members that this project calls. A task runs on a thread of its own; its result reaches
 * the listener on the main thread, once it is there, while the listening activity lives.
 */
package com.jeremyliao.dataloader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.dataloader.interfaces.LoadListener;
import com.jeremyliao.dataloader.interfaces.LoadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DataLoader {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<Integer, MutableLiveData<Object>> results = new ConcurrentHashMap<>();

    /** Starts the task off the main thread and returns the id that its result is listened for by. */
    public static <T> int load(final LoadTask<T> task) {
        final int id = ids.incrementAndGet();
        final MutableLiveData<Object> result = new MutableLiveData<>();
        results.put(id, result);
        new Thread(() -> result.postValue(task.loadData()), "DataLoader-" + id).start();
        return id;
    }

    /** Hands the result of task id to the listener; an id with no task behind it delivers nothing. */
    @SuppressWarnings("unchecked")
    public static <T> void listen(int id, LifecycleOwner owner, final LoadListener<T> listener) {
        MutableLiveData<Object> result = results.get(id);
        if (result != null) {
            result.observe(owner, data -> listener.onDataArrived((T) data));
        }
    }
}
