/*
 * Wraps the app component's provideCacheDeps() as a Provider<AccountRepository>, so factories can
 * take it as a lazy dependency.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.di.component2.AccountRepository;

/**
 * Reads the AccountRepository of the app component on every get().
 */
public final class ConnectivityProvider implements Provider<AccountRepository> {
    public final TransactionDetailsView appComponent;

    public ConnectivityProvider(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AccountRepository get() {
        // Nothing is stored between calls, and a null from the component throws
        // NullPointerException here rather than reaching the caller.
        return Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method");
    }
}
