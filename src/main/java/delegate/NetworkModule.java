/*
 * Supplies API and service objects taken from a ForwardingDelegate's inner delegate or from a
 * ForwardingProvider. Each result is checked for null, which throws a NullPointerException with a
 * fixed message. Method names do not say what is supplied; the return types do.
 */
package delegate;

import java.util.Objects;

import app.api.AuthApi;
import app.api.ProfileApi;
import app.di.component2.ItemRepository;
import app.di.component2.OrderRepository;
import app.di.component2.OtpService;
import app.wrap.ForwardingProvider;

public final class NetworkModule {

    /**
     * The lookup goes through the inner delegate field, so that field must be set before this
     * call.
     */
    public static AuthApi provideCache(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.authApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The ItemRepository comes straight from the provider; a null one throws here rather than
     * being passed on.
     */
    public static ItemRepository provideFeatureFlags(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.itemRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OtpService provideTokenStore(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.otpService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileApi provideClient(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.profileApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Despite its name, this returns the provider's OrderRepository, null-checked like the others.
     */
    public static OrderRepository provideLogger(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.orderRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
