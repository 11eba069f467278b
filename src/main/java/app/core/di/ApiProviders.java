/*
 * Three static accessors, each asking the given ForwardingProvider for one object and passing it
 * straight back. Objects.requireNonNull turns a null result into a NullPointerException carrying
 * the shown message, so callers never receive null.
 */
package app.core.di;

import app.di.component2.UserRepository;
import app.di.component2.AvatarRepository;
import app.di.component2.WalletService;
import app.wrap.ForwardingProvider;

import java.util.Objects;


public final class ApiProviders {
  /**
   * Calls userRepository once per invocation and caches nothing here.
   */
  public static UserRepository provideStore(ForwardingProvider provider) {
    UserRepository userRepository = provider.userRepository();
    Objects.requireNonNull(
        userRepository, "Cannot return null from a non-@Nullable @Provides method");
    return userRepository;
  }

  public static AvatarRepository provideCache(ForwardingProvider provider) {
    AvatarRepository avatarRepository = provider.avatarRepository();
    Objects.requireNonNull(
        avatarRepository, "Cannot return null from a non-@Nullable @Provides method");
    return avatarRepository;
  }

  public static WalletService provideConfig(ForwardingProvider provider) {
    WalletService walletService = provider.walletService();
    Objects.requireNonNull(
        walletService, "Cannot return null from a non-@Nullable @Provides method");
    return walletService;
  }
}
