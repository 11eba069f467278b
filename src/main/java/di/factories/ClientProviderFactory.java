/*
 * Serves several bindings from one javax.inject.Provider, chosen by the providerIndex fixed at
 * construction: index 0 returns the settings Lazy of a ModuleDependencies module, any other index
 * the screenIdFilter of a ServiceBundle module. A module of the wrong class fails the cast, and a
 * null value throws NullPointerException with the @Provides message.
 */
package di.factories;

import app.wrap.ServiceBundle;

import java.util.Objects;

public final class ClientProviderFactory implements javax.inject.Provider {
    public final Object module;

    public final int providerIndex;

    public ClientProviderFactory(Object module,
                                 int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0: {
                return Objects.requireNonNull(((ModuleDependencies) module).settings,
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            default: {
                return Objects.requireNonNull(((ServiceBundle) module).screenIdFilter,
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
        }
    }
}
