/*
 * Each static method pulls one dependency, either from a ForwardingProvider or from the delegate
 * field of a ForwardingDelegate, and returns it. A null result becomes a NullPointerException with
 * a fixed message. The return type, not the method name, shows what each method supplies.
 */
package delegate;

import java.util.Objects;

import app.api.MembershipApi;
import app.api.SystemApi;
import app.di.component2.ExchangeRateService;
import app.di.component2.FileRepository;
import app.wrap.ForwardingProvider;

public final class DataModule {

    public static ExchangeRateService provideDatabase(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.exchangeRateService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This reads through delegate.delegate, so a null inner delegate throws NullPointerException
     * before the check runs.
     */
    public static MembershipApi provideRepository(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.membershipApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The provider's fileRepository result is returned as it is; only null is rejected.
     */
    public static FileRepository provideConfig(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.fileRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SystemApi provideAnalytics(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.systemApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
