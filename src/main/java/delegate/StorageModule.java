/*
 * Supplies a CurrencyApi from a ForwardingDelegate's inner delegate and two repositories from a
 * ForwardingProvider. Each result is checked for null, which throws a NullPointerException with a
 * fixed message.
 */
package delegate;

import java.util.Objects;

import app.api.CurrencyApi;
import app.di.component2.OnboardingRepository;
import app.di.component2.RecordRepository;
import app.wrap.ForwardingProvider;

public final class StorageModule {

    /**
     * Reads through delegate.delegate, so the inner delegate must be non-null, and so must the
     * CurrencyApi it returns.
     */
    public static CurrencyApi provideSessionStore(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.currencyApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecordRepository provideUserSettings(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.recordRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OnboardingRepository provideAccountInfo(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.onboardingRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
