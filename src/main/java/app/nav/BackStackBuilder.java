/*
 * Builds an ordered list of intents that forms a synthetic back stack, then launches them
 * together. Each added intent is preceded by its chain of parent activities, found through
 * ParentIntentResolver, so the list runs from the outermost ancestor to the added screen.
 * startActivities then starts the whole array as a fresh task.
 */
package app.nav;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import compat.ContextColorHelper;

public final class BackStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> mIntents = new ArrayList<>();
    public final Context context;

    public BackStackBuilder(Context context) {
        this.context = context;
    }

    public interface ParentIntentProvider {
        public Intent getSupportParentActivityIntent();
    }

    public BackStackBuilder addIntent(Intent intent) {
        ComponentName component = intent.getComponent();
        // Implicit intents are resolved through the PackageManager; if nothing resolves, the
        // intent is still appended but gets no parents.
        if (component == null) {
            component = intent.resolveActivity(this.context.getPackageManager());
        }
        if (component != null) {
            addParentStack(component);
        }
        this.mIntents.add(intent);
        return this;
    }

    public BackStackBuilder addParentStack(ComponentName componentName) {
        int size = this.mIntents.size();
        try {
            // Every parent is inserted at the same index, which pushes earlier parents right, so
            // for A with parent B and grandparent C the list gains C then B ahead of A.
            for (Intent parentIntent = ParentIntentResolver.getParentIntent(this.context, componentName); parentIntent != null; parentIntent = ParentIntentResolver.getParentIntent(this.context, parentIntent.getComponent())) {
                this.mIntents.add(size, parentIntent);
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            // A component the package manager cannot find is logged and then rethrown as
            // IllegalArgumentException.
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    @Override // java.lang.Iterable
    @Deprecated
    public Iterator<Intent> iterator() {
        return this.mIntents.iterator();
    }

    public void startActivities() {
        if (this.mIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        ArrayList<Intent> arrayList = this.mIntents;
        Intent[] intentArr = arrayList.toArray(new Intent[arrayList.size()]);
        // The first intent is copied before flags are added, so the stored intent stays unchanged;
        // the flags clear any existing task and place the new one above home.
        intentArr[0] = new Intent(intentArr[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        Context context = this.context;
        Object obj = ContextColorHelper.impl;
        ContextColorHelper.Starter.startActivities(context, intentArr, null);
    }
}
