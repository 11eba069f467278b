/*
 * Two static accessors that fetch a settings repository and a statement repository from a
 * ForwardingProvider and throw NullPointerException with the shown message rather than return
 * null.
 */
package app.core.di;

import java.util.Objects;

import app.di.component2.SettingsRepository;
import app.di.component2.StatementRepository;

import app.wrap.ForwardingProvider;


public final class RouteProviders {
  public static SettingsRepository provideRouter(ForwardingProvider provider) {
    SettingsRepository settingsRepository = provider.settingsRepository();
    Objects.requireNonNull(
        settingsRepository, "Cannot return null from a non-@Nullable @Provides method");
    return settingsRepository;
  }

  /**
   * Called once per invocation; nothing is cached.
   */
  public static StatementRepository provideRouteTable(ForwardingProvider provider) {
    StatementRepository statementRepository = provider.statementRepository();
    Objects.requireNonNull(
        statementRepository, "Cannot return null from a non-@Nullable @Provides method");
    return statementRepository;
  }
}
