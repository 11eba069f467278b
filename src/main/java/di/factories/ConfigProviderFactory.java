package di.factories;

import app.wrap.ForwardingProvider;
import pf.ConfigStore;

import java.util.Objects;

/**
 * One class serves several bindings; providerIndex picks the branch, and module must be the type
 * that branch casts to or get() throws ClassCastException.
 */
public final class ConfigProviderFactory implements bo.Provider {
    public final Object module;

    public final int providerIndex;

    public ConfigProviderFactory(Object module,
                                 int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0: {
                return Objects.requireNonNull(ConfigStore.create(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            // Every index other than 0 lands here, so module must then be a ForwardingProvider.
            default: {
                return Objects.requireNonNull(((ForwardingProvider) module).getEventTracker(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
        }
    }
}
