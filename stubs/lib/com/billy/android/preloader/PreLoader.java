// Stand-in for the pre-loader library (com.billy.android.preloader): loads data on a background thread
// and hands it to listeners on the main thread (null if loading failed).
package com.billy.android.preloader;

import android.os.Handler;
import android.os.Looper;

import com.billy.android.preloader.interfaces.DataListener;
import com.billy.android.preloader.interfaces.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreLoader {
    private static final Map<Integer, Task> TASKS = new HashMap<>();
    private static int lastId;

    public static <T> int preLoad(final DataLoader<T> loader) {
        final Task task = new Task();
        int id;
        synchronized (TASKS) {
            id = ++lastId;
            // Tasks are never removed here, whereas the library drops one on destroy(id).
            TASKS.put(id, task);
        }
        // A new thread for each task here, unlike the library, which runs loaders on a shared
        // thread pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                try {
                    data = loader.loadData();
                } catch (Exception e) {
                    // Listeners get null and load the data themselves.
                }
                task.finish(data);
            }
        }).start();
        return id;
    }

    public static boolean exists(int id) {
        synchronized (TASKS) {
            return TASKS.containsKey(id);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean listenData(int id, DataListener<T> listener) {
        Task task;
        synchronized (TASKS) {
            task = TASKS.get(id);
        }
        if (task == null) {
            return false;
        }
        task.listen((DataListener<Object>) listener);
        return true;
    }

    private static class Task {
        private final List<DataListener<Object>> listeners = new ArrayList<>();
        private boolean loaded;
        private Object data;

        void finish(Object data) {
            List<DataListener<Object>> waiting;
            synchronized (this) {
                this.data = data;
                loaded = true;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (DataListener<Object> listener : waiting) {
                deliver(listener);
            }
        }

        void listen(DataListener<Object> listener) {
            synchronized (this) {
                if (!loaded) {
                    listeners.add(listener);
                    return;
                }
            }
            deliver(listener);
        }

        /** Calls the listener at once when already on the main thread, else posts it there. */
        private void deliver(final DataListener<Object> listener) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onDataArrived(data);
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataArrived(data);
                }
            });
        }
    }
}
