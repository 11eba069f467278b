/*
 * Three static accessors return a currency repository, an address service and a notification API.
 * Each fails fast with NullPointerException rather than return null.
 */
package app.core.di;

import java.util.Objects;

import app.di.component2.CurrencyRepository;
import app.di.component2.AddressService;

import app.api.NotificationApi;

import app.wrap.ForwardingProvider;

import delegate.ForwardingDelegate;


public final class StorageProviders {
  public static CurrencyRepository provideStorage(ForwardingProvider provider2) {
    CurrencyRepository currencyRepository = provider2.currencyRepository();
    Objects.requireNonNull(
        currencyRepository, "Cannot return null from a non-@Nullable @Provides method");
    return currencyRepository;
  }

  public static AddressService provideFileStore(ForwardingProvider provider) {
    AddressService addressService = provider.addressService();
    Objects.requireNonNull(
        addressService, "Cannot return null from a non-@Nullable @Provides method");
    return addressService;
  }

  /**
   * Unlike the other two, this reads the delegate field of a ForwardingDelegate before calling
   * notificationApi, so a null delegate throws without the message.
   */
  public static NotificationApi provideSecureStore(ForwardingDelegate provider) {
    NotificationApi notificationApi = provider.delegate.notificationApi();
    Objects.requireNonNull(
        notificationApi, "Cannot return null from a non-@Nullable @Provides method");
    return notificationApi;
  }
}
