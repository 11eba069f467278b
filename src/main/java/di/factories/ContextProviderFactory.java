/*
 * Serves three bindings through one javax.inject.Provider chosen by providerIndex: index 0 returns
 * a ModuleDependencies module's FirebaseApp context, index 1 a new ErrorHandler, and any other
 * index the AuthService of a ForwardingProvider module via provideFromComponent.
 */
package di.factories;

import app.wrap.ForwardingProvider;
import app.di.component2.AuthService;
import app.presentation.error.ErrorHandler;

import java.util.Objects;

public final class ContextProviderFactory implements javax.inject.Provider {
    public final Object module;

    public final int providerIndex;

    public ContextProviderFactory(Object module,
                                  int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0: {
                return Objects.requireNonNull(((ModuleDependencies) module).context,
                        "Cannot return null from a non-@Nullable @Provides method"
                );
            }
            case 1: {
                // A fresh ErrorHandler on every get() call; module is not read and nothing is
                // cached here.
                return new ErrorHandler();
            }
            default:
                return provideFromComponent((ForwardingProvider) module);
        }
    }

    /**
     * Also callable without a factory instance; a null authService() throws NullPointerException.
     */
    public static AuthService provideFromComponent(ForwardingProvider module) {
        return Objects.requireNonNull(module.authService(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
