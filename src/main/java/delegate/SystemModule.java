package delegate;

import java.util.Objects;

import app.di.component2.BankTransactionRepository;
import app.di.component2.PaymentRepository2;
import app.wrap.ForwardingProvider;
import di.Provider;

public final class SystemModule implements Provider {

    public static PaymentRepository2 provideClock(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.paymentRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BankTransactionRepository provideIdentity(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.bankTransactionRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
