/*
 * Provider of SessionLockService backed by the component's provideCallAdapters(); each get() calls
 * the component again and keeps nothing here.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class StorageFactory implements Provider<app.di.component2.SessionLockService> {

    public final TransactionDetailsView component;

    public StorageFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public app.di.component2.SessionLockService get() {
        // A null from the component throws NullPointerException here instead of reaching the
        // consumer.
        return Objects.requireNonNull(this.component.provideCallAdapters(), "Cannot return null from a non-@Nullable component method");
    }
}
