package app.component3;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.SessionLockService;
import app.di.component.TransactionDetailsView;

/**
 * Gives the session lock service of the app component, asked again on every get().
 */
public final class StorageProvider implements Provider<SessionLockService> {
    public final TransactionDetailsView component;

    public StorageProvider(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public SessionLockService get() {
        return Objects.requireNonNull(component.provideCallAdapters(), "Cannot return null from a non-@Nullable component method");
    }
}
