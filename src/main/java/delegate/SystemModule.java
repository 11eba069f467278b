/*
 * Returns a TopUpUseCase and a BankTransactionRepository taken from a ForwardingProvider, throwing
 * a NullPointerException with a fixed message if either is null.
 */
package delegate;

import java.util.Objects;

import app.di.component2.BankTransactionRepository;
import app.di.component2.TopUpUseCase;
import app.wrap.ForwardingProvider;

public final class SystemModule {

    /**
     * The return type, not the name, shows the result: the provider's top-up use case.
     */
    public static TopUpUseCase provideClock(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.topUpUseCase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BankTransactionRepository provideIdentity(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.bankTransactionRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
