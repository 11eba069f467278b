/*
 * Two static accessors that return a cashback service and a device repository from a
 * ForwardingProvider, throwing NullPointerException with the shown message when either comes back
 * null.
 */
package app.core.di;

import java.util.Objects;

import app.di.component2.CashbackService;
import app.di.component2.DeviceRepository;

import app.wrap.ForwardingProvider;


public final class PreferenceProviders {
  public static CashbackService providePreferences(ForwardingProvider localStore) {
    CashbackService cashbackService = localStore.cashbackService();
    Objects.requireNonNull(
        cashbackService, "Cannot return null from a non-@Nullable @Provides method");
    return cashbackService;
  }

  /**
   * Same pattern as providePreferences; only the called method differs.
   */
  public static DeviceRepository provideSettingsStore(ForwardingProvider preferences) {
    DeviceRepository deviceRepository = preferences.deviceRepository();
    Objects.requireNonNull(
        deviceRepository, "Cannot return null from a non-@Nullable @Provides method");
    return deviceRepository;
  }
}
