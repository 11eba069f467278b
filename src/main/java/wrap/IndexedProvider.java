/*
 * Hands out one of two services of a ForwardingProvider by index, throwing NullPointerException
 * with a message when the module answers null.
 */
package wrap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.NotificationService;
import app.wrap.ForwardingProvider;

/**
 * Index 0 gives the notification service and 1 the preference service, both read from the
 * ForwardingProvider on every call.
 */
public final class IndexedProvider implements Provider {
    public final ForwardingProvider module;
    public final int index;

    public IndexedProvider(ForwardingProvider module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return provideFrom(module);
            // Any index other than 0, not only 1, gives the preference service.
            default:
                return Objects.requireNonNull(module.preferenceService(), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Static, so the notification service can be read from a module without an IndexedProvider.
     */
    public static NotificationService provideFrom(ForwardingProvider module) {
        return Objects.requireNonNull(module.notificationService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
