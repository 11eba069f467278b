/*
 * Serves four bindings through one javax.inject.Provider chosen by providerIndex: 0 the
 * RemoteConfigManager singleton, 1 the result of a GsonModule module's provideGson(), 2 a
 * ServiceBundle module's activityIntentFactory, and any other index a ForwardingProvider module's
 * sessionLockService() via provideHostConfig. The module must be the class its index expects, or
 * the cast fails.
 */
package di.factories;

import com.google.firebase.perf.config.RemoteConfigManager;

import app.wrap.ForwardingProvider;
import app.wrap.ServiceBundle;
import app.core.di.GsonModule;
import app.di.component2.SessionLockService;

import java.util.Objects;

public final class RemoteConfigProviderFactory implements javax.inject.Provider {
    public final Object module;

    public final int providerIndex;

    public RemoteConfigProviderFactory(Object module,
                                       int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0: {
                return Objects.requireNonNull(RemoteConfigManager.getInstance(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            case 1: {
                // Unlike the other branches, this result is returned without a null check.
                return ((GsonModule) module).provideGson();
            }
            case 2: {
                return Objects.requireNonNull(((ServiceBundle) module).activityIntentFactory,
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            default:
                return provideHostConfig((ForwardingProvider) module);
        }
    }

    /**
     * Static so callers can get the session lock service without a factory; a null value throws
     * NullPointerException.
     */
    public static SessionLockService provideHostConfig(ForwardingProvider module) {
        return Objects.requireNonNull(module.sessionLockService(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
