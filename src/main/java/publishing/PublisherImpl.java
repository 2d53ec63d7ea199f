/*
 * Keeps the observer set and singleton as passed; the set is not copied, so the caller's later
 * changes show here.
 */
package publishing;

import java.util.Set;

/** Publishes to the observers of a container through the shared PublisherSingleton. */
public final class PublisherImpl {
    public final Set<Observer> observers;
    public final PublisherSingleton singleton;

    public PublisherImpl(Set<Observer> observers, PublisherSingleton singleton) {
        this.observers = observers;
        this.singleton = singleton;
    }
}
