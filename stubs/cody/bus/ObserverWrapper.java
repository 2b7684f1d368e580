// Stand-in for ElegantBus's ObserverWrapper (cody.bus): what an event channel delivers to.
package cody.bus;

public abstract class ObserverWrapper<T> {
    public abstract void onChanged(T value);
}
