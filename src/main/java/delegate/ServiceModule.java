/*
 * Supplies session and local state objects from a ForwardingDelegate's inner delegate, and session
 * and settings objects from a ForwardingProvider. Each result passes through
 * Objects.requireNonNull, which throws a NullPointerException with a fixed message on null.
 */
package delegate;

import java.util.Objects;

import app.api.LocalStateApi;
import app.api.SessionApi;
import app.di.component2.SessionRepository;
import app.di.component2.SettingsSnapshot;
import app.wrap.ForwardingProvider;

public final class ServiceModule {

    /**
     * A null inner delegate, or a null SessionApi, throws NullPointerException.
     */
    public static SessionApi provideNotifier(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.sessionApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This returns the provider's SessionRepository, not a locale; null fails the check.
     */
    public static SessionRepository provideLocale(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.sessionRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SettingsSnapshot provideSettings(ForwardingProvider provider) {
        return Objects.requireNonNull(provider.settingsSnapshot(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalStateApi provideRouter(ForwardingDelegate delegate) {
        return Objects.requireNonNull(delegate.delegate.localStateApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
