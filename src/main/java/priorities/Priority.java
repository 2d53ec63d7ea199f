/*
 * Since values are stored by ordinal, reordering constants changes what stored numbers mean.
 */
package priorities;

/** Delivery priority of a transport context; stored as its ordinal. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static Priority fromInt(int value) {
        // fromInt(2) gives HIGHEST; -1 or 3 throws.
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values()[value];
    }
}
