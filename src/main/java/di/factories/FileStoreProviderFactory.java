/*
 * Serves three bindings through one javax.inject.Provider chosen by providerIndex: index 0 returns
 * a ModuleDependencies module's Clock, index 1 a new ElapsedRealtimeClock, and any other index a
 * ForwardingProvider module's supportService(), null-checked like index 0.
 */
package di.factories;

import app.wrap.ForwardingProvider;
import app.core.di.ElapsedRealtimeClock;
import app.di.component2.SupportService;

import java.util.Objects;

public final class FileStoreProviderFactory implements javax.inject.Provider {
    public final Object module;

    public final int providerIndex;

    public FileStoreProviderFactory(Object module,
                                    int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0: {
                return Objects.requireNonNull(((ModuleDependencies) module).clock,
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            case 1: {
                // Built anew on each get() call and independent of module.
                return new ElapsedRealtimeClock();
            }
            default: {
                return Objects.requireNonNull(((ForwardingProvider) module).supportService(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
        }
    }

    /**
     * Static counterpart of the default branch with the same null check; get() does not call it.
     */
    public static SupportService provideCacheDirectory(ForwardingProvider module) {
        return Objects.requireNonNull(module.supportService(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
