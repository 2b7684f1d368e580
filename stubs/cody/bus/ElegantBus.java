// Stand-in for ElegantBus (cody.bus), which no registry serves: named event channels on androidx
// LiveData, delivered to observers in this process.
package cody.bus;

import java.util.HashMap;
import java.util.Map;

public class ElegantBus {
    private static final Map<String, LiveDataWrapper<?>> CHANNELS = new HashMap<>();
    static boolean debug;

    public static void setDebug(boolean debug) {
        ElegantBus.debug = debug;
    }

    /**
     * The channel of one event in one scope; every call with the same scope and event returns the
     * same channel. Delivery stays in this process, whatever multiProcess says.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> LiveDataWrapper<T> getDefault(String scope, String event, Class<T> type, boolean multiProcess) {
        String key = scope + "/" + event;
        LiveDataWrapper<?> channel = CHANNELS.get(key);
        if (channel == null) {
            CHANNELS.put(key, channel = new LiveDataWrapper<>(key));
        }
        return (LiveDataWrapper<T>) channel;
    }
}
