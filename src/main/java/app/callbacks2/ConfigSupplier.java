/*
 * Provider that hands out one process-wide DefaultBandwidthMeter. It builds the meter from a
 * Builder on this supplier's context on the first call and returns that same instance on later
 * calls.
 */
package app.callbacks2;

import android.content.Context;

import javax.inject.Provider;
import upstream.DefaultBandwidthMeter;

public final class ConfigSupplier implements Provider {

    public final Context context;

    @Override
    public final Object get() {
        com.google.common.collect.r_2<Long> initialBitrates = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATES;
        DefaultBandwidthMeter meter;
        // Lazily creates the shared instance.
        synchronized (DefaultBandwidthMeter.class) {
            // The null check and the assignment happen under the class lock, so concurrent first
            // calls cannot create two meters.
            if (DefaultBandwidthMeter.singletonInstance == null) {
                DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                DefaultBandwidthMeter.singletonInstance = new DefaultBandwidthMeter(builder.context,
                        builder.initialBitrateEstimates, builder.slidingWindowMaxWeight, builder.clock,
                        builder.resetOnNetworkTypeChange, null);
            }
            // Later calls skip construction, so only the context of whichever supplier ran first
            // is ever used to build the meter.
            meter = DefaultBandwidthMeter.singletonInstance;
        }
        return meter;
    }

    public ConfigSupplier(Context context) {
        super();
        this.context = context;
    }
}
