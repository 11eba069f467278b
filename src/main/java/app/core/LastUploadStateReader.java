/*
 * Cursor callback that reads the first row's column 0 as a long and pairs it with the timestamp
 * given at construction inside a GlobalLogState.
 */
package app.core;

import android.database.Cursor;

public final class LastUploadStateReader
implements DatabaseTransaction.DatabaseFunction {
    /**
     * Passed unchanged as the second GlobalLogState argument.
     */
    public final long timestamp;

    public LastUploadStateReader(long l) {
        this.timestamp = l;
    }

    @Override
    public final Object apply(Object object) {
        long l = this.timestamp;
        Cursor cursor = (Cursor)object;
        cursor.moveToNext();
        return new metrics.GlobalLogState(cursor.getLong(0), l);
    }
}
