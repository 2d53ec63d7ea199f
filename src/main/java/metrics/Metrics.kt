/*
 * Holds event store statistics as data classes with read-only properties; the nested Builder is
 * the mutable counterpart, with batches filled in place and the other fields assigned. Each batch
 * pairs a log source with its dropped events, and each drop carries a timestamp and a Reason.
 */
package metrics

/** The event store's statistics: last upload, dropped events per backend, storage, namespace. */
data class EventStoreStats(
    val lastUpload: LastUpload?,
    val batches: List<LogEventBatch>,
    val globalMetrics: GlobalMetrics?,
    val namespace: String?,
) {
    class Builder {
        var lastUpload: LastUpload? = null
        val batches: MutableList<LogEventBatch> = ArrayList()
        var globalMetrics: GlobalMetrics? = null
        var namespace: String? = null
    }
}

data class LogEventDropped(val timestamp: Long, val reason: Reason) {
    enum class Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR,
    }
}

data class LogEventBatch(val logSource: String, val droppedEvents: List<LogEventDropped>)

data class GlobalMetrics(val storageMetrics: StorageMetrics)

data class StorageMetrics(val currentCacheSizeBytes: Long, val maxCacheSizeBytes: Long)

data class LastUpload(val startMs: Long, val endMs: Long)
