/*
 * Provider that builds a new DefaultTrackSelector on each get from the stored context. The context
 * is held as Object and cast on use, and the constructor's int argument is not kept.
 */
package app.callbacks2;

import android.content.Context;

import javax.inject.Provider;
import trackselection.DefaultTrackSelector;

public final class TrackSelectorSupplier implements Provider {

    public final Object context;

    @Override
    public final Object get() {
        // Throws ClassCastException if the stored object is not a Context.
        Context c = ((Context) context);
        return new DefaultTrackSelector(c);
    }

    public TrackSelectorSupplier(Object context, int type) {
        super();
        this.context = context;
    }
}
