/*
 * Unchecked, so callers need not declare it; keeps the original cause.
 */
package sync;

/** The event store's lock could not be had in time. */
public final class LockTimeoutException extends RuntimeException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
