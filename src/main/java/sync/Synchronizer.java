/*
 * Only the nested Listener declares a method, returning untyped Object.
 */
package sync;

/** Hands out values that are produced elsewhere. */
public interface Synchronizer {
    interface Listener {
        Object getValue();
    }
}
