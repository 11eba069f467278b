/*
 * Wraps the app component's provideAnimations() as a Provider<StoreProvider> for factories that
 * take it lazily.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.di.component2.StoreProvider;

/**
 * Reads the StoreProvider of the app component on every get().
 */
public final class NetworkTaskProvider implements Provider<StoreProvider> {
    public final TransactionDetailsView appComponent;

    public NetworkTaskProvider(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public StoreProvider get() {
        // A null result throws NullPointerException with the component-method message, and no
        // value is kept between calls.
        return Objects.requireNonNull(appComponent.provideAnimations(), "Cannot return null from a non-@Nullable component method");
    }
}
