/*
 * The volatile field makes a stored instance visible to all threads.
 */
package publishing;

/** The one instance that every PublisherImpl shares; created once, on first use. */
public final class PublisherSingleton {
    public static volatile PublisherSingleton instance;
}
