package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LogEventSnapshotLoader implements DatabaseTransaction.DatabaseFunction, playerutil.ListenerSet.Event {
    /**
     * In apply this is the DatabaseTransaction; in invoke it is the EventTime.
     */
    public final Object store;
    public final Object eventsByBackend;
    public final Object builder;

    @Override
    public Object apply(Object object) {
        DatabaseTransaction database = (DatabaseTransaction) this.store;
        // The map is supplied by the caller, so rows are added to any lists it already holds, not
        // to fresh ones.
        Map eventsMap = (Map) this.eventsByBackend;
        metrics.ClientMetrics.Builder metricsBuilder = (metrics.ClientMetrics.Builder) this.builder;
        Cursor cursor = (Cursor) object;
        
        Objects.requireNonNull(database);
        metrics.LogEvent.DropReason defaultReason = metrics.LogEvent.DropReason.REASON_UNKNOWN;

        // Example: rows ("b",2,10) and ("b",9,20) give "b" the list [LogEvent(10, CACHE_FULL),
        // LogEvent(20, REASON_UNKNOWN)], and code 9 also logs a warning.
        while (cursor.moveToNext()) {
            String backend = cursor.getString(0);
            int code = cursor.getInt(1);
            
            // Unknown reason codes are logged and treated as REASON_UNKNOWN
            metrics.LogEvent.DropReason reason;
            switch (code) {
                case 0:
                    reason = defaultReason;
                    break;
                case 1:
                    reason = metrics.LogEvent.DropReason.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    reason = metrics.LogEvent.DropReason.CACHE_FULL;
                    break;
                case 3:
                    reason = metrics.LogEvent.DropReason.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    reason = metrics.LogEvent.DropReason.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    reason = metrics.LogEvent.DropReason.INVALID_PAYLOD;
                    break;
                case 6:
                    reason = metrics.LogEvent.DropReason.SERVER_ERROR;
                    break;
                default:
                    logging.Logging.d("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", code);
                    reason = defaultReason;
                    break;
            }

            long timestamp = cursor.getLong(2);
            
            // The first row for a backend creates its list; later rows append in cursor order.
            if (!eventsMap.containsKey(backend)) {
                eventsMap.put(backend, new ArrayList());
            }
            ((List) eventsMap.get(backend)).add(new metrics.LogEvent(timestamp, reason));
        }

        // One batch per backend, built in the map's iteration order; the unmodifiable wrapper
        // still shares the underlying list.
        for (Map.Entry entry : (Set<Map.Entry>) eventsMap.entrySet()) {
            int defaultCount = metrics.LogEventBatch.DEFAULT_COUNT;
            new ArrayList();
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            metrics.LogEventBatch batch = new metrics.LogEventBatch(key, Collections.unmodifiableList(value));
            // Batches are appended to whatever the builder's list already contains.
            metricsBuilder.batches.add(batch);
        }

        long lastUploadTime = database.clock.getTime();
        // The clock reading is taken before the query runs and becomes the second GlobalLogState
        // value.
        metricsBuilder.globalState = (metrics.GlobalLogState) database.runInTransaction(new LastUploadTimeQuery(lastUploadTime));
        
        // Current database size in bytes is page count times page size
        long pageCount = database.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Example: a page_count of 100 and a page_size of 4096 give 409600 bytes.
        long size = database.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        
        // The storage cap comes from the shared StoreDefaults.CONFIG, cast to MerchantMapper.
        long maxBytes = ((MerchantMapper) StoreDefaults.CONFIG).maxStorageBytes;
        metrics.StorageInfo storageInfo = new metrics.StorageInfo(size, maxBytes);
        
        metricsBuilder.storageMetrics = new metrics.StorageMetrics(storageInfo);
        metricsBuilder.appName = database.appNameProvider.get();
        
        // The batch list is exposed only through an unmodifiable view of the builder's list.
        return new metrics.ClientMetrics(metricsBuilder.globalState, Collections.unmodifiableList(metricsBuilder.batches), metricsBuilder.storageMetrics, metricsBuilder.appName);
    }

    public LogEventSnapshotLoader(Object object, Object eventsByBackend, Object builder) {
        this.store = object;
        this.eventsByBackend = eventsByBackend;
        this.builder = builder;
    }

    @Override
    public void invoke(Object object) {
        // The same three fields are reinterpreted here as the load event's arguments, so an
        // instance fits only one of the two uses.
        analytics.AnalyticsListener.EventTime first = (analytics.AnalyticsListener.EventTime) this.store;
        source.LoadEventInfo second = (source.LoadEventInfo) this.eventsByBackend;
        source.MediaLoadData third = (source.MediaLoadData) this.builder;
        ((analytics.AnalyticsListener) object).onLoadEvent(first, second, third);
    }
}
