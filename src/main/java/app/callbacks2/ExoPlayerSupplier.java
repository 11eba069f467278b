/*
 * Provider that returns a new DefaultMediaSourceFactory on every get call, built from the stored
 * context and a fresh DefaultExtractorsFactory.
 */
package app.callbacks2;

import android.content.Context;

import extractor.DefaultExtractorsFactory;
import javax.inject.Provider;
import source.DefaultMediaSourceFactory;

public final class ExoPlayerSupplier implements Provider {

    public final Context context;

    @Override
    public final Object get()
    {
        return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
    }

    public ExoPlayerSupplier(Context context)
    {
        super();
        this.context = context;
    }
}
