/*
 * Four static accessors return a store provider, a payment method API, a notification repository
 * and a payment remote service. Each is taken from its argument and checked, so a null result
 * throws NullPointerException with the shown message.
 */
package app.core.di;

import java.util.Objects;

import app.api.PaymentMethodApi;

import app.di.component2.StoreProvider;
import app.di.component2.NotificationRepository;
import app.di.component2.PaymentRemoteService;

import app.wrap.ForwardingProvider;

import delegate.ForwardingDelegate;


public final class ModelProviders {
  public static StoreProvider provideModel(ForwardingProvider accountSettingsRepository) {
    StoreProvider storeProvider = accountSettingsRepository.storeProvider();
    Objects.requireNonNull(
        storeProvider, "Cannot return null from a non-@Nullable @Provides method");
    return storeProvider;
  }

  /**
   * The only accessor here that goes through a ForwardingDelegate: it reads its delegate field and
   * calls paymentMethodApi on that, so a null delegate fails before the message check.
   */
  public static PaymentMethodApi provideModelStore(ForwardingDelegate transactionRepository2) {
    PaymentMethodApi paymentMethodApi = transactionRepository2.delegate.paymentMethodApi();
    Objects.requireNonNull(
        paymentMethodApi, "Cannot return null from a non-@Nullable @Provides method");
    return paymentMethodApi;
  }

  /**
   * Calls notificationRepository once per invocation and keeps nothing, so any sharing of
   * instances is up to the ForwardingProvider.
   */
  public static NotificationRepository provideModelCache(
      ForwardingProvider accountSettingsRepository) {
    NotificationRepository notificationRepository =
        accountSettingsRepository.notificationRepository();
    Objects.requireNonNull(
        notificationRepository, "Cannot return null from a non-@Nullable @Provides method");
    return notificationRepository;
  }

  public static PaymentRemoteService provideModelConfig(
      ForwardingProvider accountSettingsRepository) {
    PaymentRemoteService paymentRemoteService =
        accountSettingsRepository.paymentRemoteService();
    Objects.requireNonNull(
        paymentRemoteService, "Cannot return null from a non-@Nullable @Provides method");
    return paymentRemoteService;
  }
}
