/*
 * Runs CapturingCallback and ComponentHelper over the tables of a real SQLiteEventStore, made new
 * for each test with a clock fixed at 5000 ms and the namespace "ns". Rows are written with raw
 * SQL and read back through the code under test. This pins how dropped events group into
 * per-source batches, what upload, storage and namespace values the statistics carry, and which
 * transport contexts are returned.
 */
package app.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.adconfig.ComponentHelper;

import metrics.EventStoreStats;
import metrics.LastUpload;
import metrics.LogEventBatch;
import metrics.LogEventDropped;
import metrics.LogEventDropped.Reason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import priorities.Priority;
import sync.LockTimeoutException;
import transportruntime.TransportContext;

/** CapturingCallback's statistics and ComponentHelper's contexts on a real event store. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private SQLiteEventStore store;
    private SQLiteDatabase db;

    @Before
    public void open() {
        // The two lambdas fix the time and the namespace, which is why both last upload values
        // read 5000 and the namespace reads ns.
        store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), null, () -> 5000L, () -> "ns");
        db = store.getDatabase();
    }

    @After
    public void close() {
        db.close();
    }

    private EventStoreStats stats() {
        // Ordering by rowid keeps dropped events in insertion order within a batch; each call
        // starts the callback from an empty map and a new builder.
        return SQLiteEventStore.withCursor(
                db.rawQuery("SELECT log_source, reason, timestamp_ms FROM log_event_dropped ORDER BY rowid", null),
                new CapturingCallback(store, new HashMap<String, List<LogEventDropped>>(), new EventStoreStats.Builder()));
    }

    private void dropped(String source, int reason, long timestamp) {
        // No column list, so the values follow the table's column order, which this helper takes
        // as source, reason, timestamp.
        db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[] {source, reason, timestamp});
    }

    @Test
    public void statsGroupDroppedEventsPerBackendWithUploadStorageAndNamespace() {
        dropped("a", 2, 10);
        dropped("b", 6, 11);
        // The test expects reason 2 to read as CACHE_FULL and 9 as REASON_UNKNOWN; batch order is
        // not fixed, so batch a is picked by its source name.
        dropped("a", 9, 12);
        EventStoreStats stats = stats();
        assertEquals(2, stats.getBatches().size());
        LogEventBatch a = stats.getBatches().get(0).getLogSource().equals("a") ? stats.getBatches().get(0) : stats.getBatches().get(1);
        assertEquals(Arrays.asList(new LogEventDropped(10, Reason.CACHE_FULL), new LogEventDropped(12, Reason.REASON_UNKNOWN)),
                a.getDroppedEvents());
        assertEquals(new LastUpload(5000L, 5000L), stats.getLastUpload());
        // Current cache size is page size times page count, e.g. 4096-byte pages times 10 pages
        // gives 40960 bytes.
        long size = db.compileStatement("PRAGMA page_size").simpleQueryForLong()
                * db.compileStatement("PRAGMA page_count").simpleQueryForLong();
        assertEquals(size, stats.getGlobalMetrics().getStorageMetrics().getCurrentCacheSizeBytes());
        assertEquals(EventStoreConfig.DEFAULT.maxStorageSizeInBytes, stats.getGlobalMetrics().getStorageMetrics().getMaxCacheSizeBytes());
        assertEquals("ns", stats.getNamespace());
    }

    @Test
    public void anEmptyCursorGivesNoBatches() {
        assertTrue(stats().getBatches().isEmpty());
    }

    @Test
    public void contextsWithEventsAreReadOnceEachWithTheirExtras() {
        // Only contexts with events come back, each once even though context 1 has two events, so
        // context 3 is absent. The test expects priority 2 to read as HIGHEST and 1 as VERY_LOW,
        // with Base64 extras decoded and a NULL kept as null.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'b1', 2, ?)", new Object[] {Base64.encodeToString(new byte[] {1, 2}, 0)});
        db.execSQL("INSERT INTO transport_contexts VALUES (2, 'b2', 1, NULL)");
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)");
        @SuppressWarnings("unchecked")
        List<TransportContext> contexts = (List<TransportContext>) new ComponentHelper(1).apply(db);
        assertEquals(2, contexts.size());
        TransportContext first = contexts.get(0).backendName.equals("b1") ? contexts.get(0) : contexts.get(1);
        TransportContext second = first == contexts.get(0) ? contexts.get(1) : contexts.get(0);
        assertEquals(Priority.HIGHEST, first.priority);
        assertArrayEquals(new byte[] {1, 2}, first.extras);
        assertEquals("b2", second.backendName);
        assertEquals(Priority.VERY_LOW, second.priority);
        assertNull(second.extras);
    }

    @Test
    public void aLockTimeoutBecomesLockTimeoutException() {
        RuntimeException cause = new RuntimeException("busy");
        try {
            // Built with 2, apply must throw a LockTimeoutException whose cause is the given
            // exception, not return it.
            new ComponentHelper(2).apply(cause);
        } catch (LockTimeoutException e) {
            assertSame(cause, e.getCause());
            return;
        }
        throw new AssertionError("no LockTimeoutException");
    }
}
