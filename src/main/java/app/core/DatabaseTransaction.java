package app.core;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The event store's database side: functions run against its SQLiteDatabase, with the wall clock
 * the store stamps its records with.
 */
public class DatabaseTransaction {
    public final Clock clock;

    public DatabaseTransaction(Clock clock) {
        this.clock = clock;
    }

    /**
     * A unit of work run against the open database; apply receives the SQLiteDatabase.
     */
    public interface DatabaseFunction {
        Object apply(Object object);
    }
}
