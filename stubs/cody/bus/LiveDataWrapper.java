// Stand-in for ElegantBus's LiveDataWrapper (cody.bus): one event channel on androidx LiveData.
package cody.bus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts are delivered on the main thread, each one in turn, to the observers registered before
 * it; a new observer does not get values posted earlier.
 */
public class LiveDataWrapper<T> {
    private final String key;
    private final MutableLiveData<Event<T>> liveData = new MutableLiveData<>();
    private final Map<ObserverWrapper<T>, Observer<Event<T>>> observers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int sequence;

    LiveDataWrapper(String key) {
        this.key = key;
    }

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (ElegantBus.debug) {
                Log.d("ElegantBus", key + " <- " + value);
            }
            liveData.setValue(new Event<>(++sequence, value));
        } else {
            mainHandler.post(() -> post(value));
        }
    }

    /** Call on the main thread, as LiveData requires. */
    public void observeForever(ObserverWrapper<T> observerWrapper) {
        removeObserver(observerWrapper);
        int since = sequence;
        Observer<Event<T>> observer = event -> {
            if (event.sequence > since) {
                observerWrapper.onChanged(event.value);
            }
        };
        observers.put(observerWrapper, observer);
        liveData.observeForever(observer);
    }

    public void removeObserver(ObserverWrapper<T> observerWrapper) {
        Observer<Event<T>> observer = observers.remove(observerWrapper);
        if (observer != null) {
            liveData.removeObserver(observer);
        }
    }

    private static class Event<T> {
        final int sequence;
        final T value;

        Event(int sequence, T value) {
            this.sequence = sequence;
            this.value = value;
        }
    }
}
