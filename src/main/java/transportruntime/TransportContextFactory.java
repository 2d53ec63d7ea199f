/*
 * Each create() call returns a fresh builder whose priority starts at DEFAULT.
 */
package transportruntime;

/** Starts the builder of the default TransportContext type. */
public final class TransportContextFactory {
    private TransportContextFactory() {
    }

    public static TransportContext.Builder create() {
        return new TransportContext.Builder();
    }
}
