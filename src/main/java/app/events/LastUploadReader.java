/*
 * Cursor reader that turns a stored upload timestamp into a LastUpload window ending at the time
 * given at construction.
 */
package app.events;

import android.database.Cursor;

import metrics.LastUpload;

/** Reads the last metrics upload time: the window from it to now (0 when none is stored). */
public final class LastUploadReader implements SQLiteEventStore.CursorFunction<Cursor, LastUpload> {
    private final long now;

    public LastUploadReader(long now) {
        this.now = now;
    }

    @Override
    public LastUpload apply(Cursor cursor) {
        // Reads column 0 of the first row; an empty cursor falls back to 0.
        long start = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        return new LastUpload(start, now);
    }
}
