/*
 * Owns the SQLiteOpenHelper for the event database and exposes its clock and namespace supplier to
 * callers. The schema is built on first open: events reference transport contexts with cascading
 * deletes, and a one-row state table holds the last metrics upload time. withCursor lets callers
 * read query results without leaking cursors.
 */
package app.events;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Supplier;

/**
 * SQLite store of transport contexts, their events, dropped-event counts and the last metrics
 * upload time. A null name keeps the database in memory.
 */
public final class SQLiteEventStore {
    /** Turns a cursor (or another value) into a result. */
    public interface CursorFunction<T, U> {
        U apply(T input);
    }

    /** Work done on the store's database or on a failure to get its lock. */
    public interface Transaction<T, U> extends CursorFunction<T, U> {
    }

    /** The store's time source, in milliseconds. */
    public interface Clock {
        long getTime();
    }

    public final Clock clock;
    public final Supplier<String> namespaceProvider;
    private final SQLiteOpenHelper helper;

    public SQLiteEventStore(Context context, String name, Clock clock, Supplier<String> namespaceProvider) {
        this.clock = clock;
        this.namespaceProvider = namespaceProvider;
        this.helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off on each connection. onConfigure runs on every
                // open, so ON DELETE CASCADE always applies and deleting a context also removes
                // its events.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL"
                        + " REFERENCES transport_contexts(_id) ON DELETE CASCADE, payload BLOB)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                        + " timestamp_ms INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
                // Seeds the single state row with the creation time, so anything that reads it
                // finds a value from the start.
                db.execSQL("INSERT INTO global_log_event_state (last_metrics_upload_ms) VALUES (?)",
                        new Object[] {clock.getTime()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // Opens the database, creating it on the first call; this does disk work, so callers
        // should stay off the main thread.
        return helper.getWritableDatabase();
    }

    /** Applies the function to the cursor, then closes it. */
    public static <T> T withCursor(Cursor cursor, CursorFunction<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            // Closing in finally releases the cursor even when the function throws.
            cursor.close();
        }
    }
}
