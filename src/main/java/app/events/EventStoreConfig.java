/*
 * Immutable holder for the event store's size cap.
 */
package app.events;

/** Limits of the event store. */
public final class EventStoreConfig {
    /**
     * 10 MiB, that is 10,485,760 bytes.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10L * 1024 * 1024);

    public final long maxStorageSizeInBytes;

    public EventStoreConfig(long maxStorageSizeInBytes) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    }
}
