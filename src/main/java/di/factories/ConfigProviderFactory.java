/*
 * Serves two bindings through one javax.inject.Provider, chosen by providerIndex: index 0 returns
 * the ConfigResolver singleton, any other index casts module to ForwardingProvider and returns its
 * eventTracker(). A null value throws NullPointerException with the @Provides message.
 */
package di.factories;

import app.wrap.ForwardingProvider;
import com.google.firebase.perf.config.ConfigResolver;

import java.util.Objects;

public final class ConfigProviderFactory implements javax.inject.Provider {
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
            // module is never read for this index, so any module, even null, works here.
            case 0: {
                return Objects.requireNonNull(ConfigResolver.getInstance(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            default: {
                return Objects.requireNonNull(((ForwardingProvider) module).eventTracker(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
        }
    }
}
