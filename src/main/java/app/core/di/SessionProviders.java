/*
 * Two static accessors that obtain a payment repository and a config repository from a
 * ForwardingProvider, each throwing NullPointerException with the shown message on a null result.
 */
package app.core.di;

import java.util.Objects;

import app.di.component2.PaymentRepository;
import app.di.component2.ConfigRepository;

import app.wrap.ForwardingProvider;


public final class SessionProviders {
  public static PaymentRepository provideSessionToken(ForwardingProvider provider) {
    PaymentRepository paymentRepository = provider.paymentRepository();
    Objects.requireNonNull(
        paymentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return paymentRepository;
  }

  /**
   * Only the called method differs from provideSessionToken.
   */
  public static ConfigRepository provideSessionState(ForwardingProvider presenter) {
    ConfigRepository configRepository = presenter.configRepository();
    Objects.requireNonNull(
        configRepository, "Cannot return null from a non-@Nullable @Provides method");
    return configRepository;
  }
}
