package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import tech.prirelix.global.R;
import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity;
import app.intent.IntentFactory;

/**
 * The target is a DatabaseTransaction for the database role and a ForceUpdateActivity for the menu
 * role.
 */
public final class ResetAndHelpHandler implements DatabaseTransaction.DatabaseFunction, Toolbar.OnMenuItemClickListener {
    public final Object target;

    public ResetAndHelpHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        DatabaseTransaction transaction = (DatabaseTransaction) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
        Objects.requireNonNull(transaction);
        // Dropped-event records are cleared and then the current clock time is stored as the last
        // upload. Counting therefore restarts from empty at that moment.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + transaction.clock.getTime()).execute();
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ForceUpdateActivity activity = (ForceUpdateActivity) this.target;
        int intValue = ForceUpdateActivity.DEFAULT_VALUE;
        IntentFactory fallback = null;
        // A null item is treated like any non-help item and returns false.
        Integer valueOf = menuItem == null ? null : menuItem.getItemId();

        boolean z;
        // Returning true marks the click as handled, and false lets other handlers receive it.
        if (valueOf == null || valueOf.intValue() != R.id.helpMenuItem) {
            z = false;
        } else {
            IntentFactory viewModel = activity.navigator;
            activity.startActivity((viewModel != null ? viewModel : fallback).faqIntent(activity));
            z = true;
        }

        return z;
    }
}
