package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import inject.Provider;

import java.util.Objects;

public final class StorageFactory implements Provider {

    public final TransactionDetailsView component;

    public StorageFactory(TransactionDetailsView component) {
        this.component = component;
    }

    /**
     * Returns the component's session lock service. A null result throws NullPointerException
     * instead of being injected.
     */
    @Override
    public Object get() {
        return Objects.requireNonNull(this.component.getSessionLockService(), "Cannot return null from a non-@Nullable component method");
    }
}
