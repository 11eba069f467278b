package providers;

import javax.inject.Provider;

import format.AmountFormatter;

/**
 * Gives the membership view model factories their amount formatter (the first argument each of
 * them takes). Each call builds a fresh formatter; only INSTANCE itself is shared.
 */
public final class SchedulerProviderFactory implements Provider<AmountFormatter> {

    @Override
    public AmountFormatter get() {
        return new AmountFormatter();
    }

    public static final class InstanceHolder {
        public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();
    }
}
