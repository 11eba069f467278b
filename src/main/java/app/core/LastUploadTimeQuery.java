/*
 * Runs against an open SQLiteDatabase. It queries the stored last_metrics_upload_ms and lets
 * LastUploadStateReader turn the cursor into a GlobalLogState that also carries the timestamp
 * captured here.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

public final class LastUploadTimeQuery
implements DatabaseTransaction.DatabaseFunction {
    public final long timestamp;

    public LastUploadTimeQuery(long timeMillis) {
        this.timestamp = timeMillis;
    }

    @Override
    public final Object apply(Object object) {
        long timeMillis = this.timestamp;
        // LIMIT 1 matches the reader, which only looks at the first row.
        return (metrics.GlobalLogState)DatabaseTransaction.withCursor(((SQLiteDatabase)object).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadStateReader(timeMillis));
    }
}
