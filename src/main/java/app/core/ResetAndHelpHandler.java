/*
 * Uses its single target in two ways. As a database function it clears the log_event_dropped table
 * and stamps last_metrics_upload_ms in global_log_event_state with the target's clock time. As a
 * toolbar listener on ForceUpdateActivity it opens the FAQ intent from the activity's navigator
 * when the help item is tapped.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import tech.prirelix.global.R;
import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity;
import app.intent.IntentFactory;

public final class ResetAndHelpHandler implements DatabaseTransaction.DatabaseFunction, Toolbar.OnMenuItemClickListener {
    /**
     * A DatabaseTransaction when used through apply and a ForceUpdateActivity when used as the
     * menu listener.
     */
    public final Object target;

    public ResetAndHelpHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        DatabaseTransaction transaction = (DatabaseTransaction) this.target;
        SQLiteDatabase database = (SQLiteDatabase) object;
        Objects.requireNonNull(transaction);
        // Runs first, so drop records are cleared before the upload time is reset.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock value is concatenated into the SQL as a plain long literal, and the update
        // affects every row of the table.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + transaction.clock.getTime()).execute();
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ForceUpdateActivity activity = (ForceUpdateActivity) this.target;
        IntentFactory fallback = null;
        Integer itemId = menuItem == null ? null : menuItem.getItemId();

        boolean handled;
        // A null item or any other id returns false, which leaves the click unhandled for other
        // listeners.
        if (itemId == null || itemId.intValue() != R.id.helpMenuItem) {
            handled = false;
        } else {
            IntentFactory navigator = activity.navigator;
            activity.startActivity((navigator != null ? navigator : fallback).faqIntent(activity));
            handled = true;
        }

        return handled;
    }
}
