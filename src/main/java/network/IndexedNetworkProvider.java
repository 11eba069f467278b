package network;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.FeatureFlagRepository;
import app.di.component2.UserFlagService;
import app.presentation.viewmodel.PermissionViewModel;
import app.wrap.ForwardingProvider;

/**
 * Index 6 builds a PermissionViewModel from the user-flag provider given as module; any other index
 * reads the feature flag repository from the ForwardingProvider given as module.
 */
public final class IndexedNetworkProvider implements Provider {
    public final Object module;
    public final int index;

    public IndexedNetworkProvider(Object module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 6:
                return new PermissionViewModel((UserFlagService) ((Provider) module).get());
            default:
                return provideFrom((ForwardingProvider) module);
        }
    }

    public static FeatureFlagRepository provideFrom(ForwardingProvider module) {
        return Objects.requireNonNull(module.featureFlagRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
