/*
 * Provider of OtpService backed by the component's provideFileStore(); each get() calls the
 * component again and keeps nothing here.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryFactory implements Provider<app.di.component2.OtpService> {

    public final TransactionDetailsView component;

    public RepositoryFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public app.di.component2.OtpService get() {
        // A null from the component throws NullPointerException here instead of reaching the
        // consumer.
        return Objects.requireNonNull(this.component.provideFileStore(), "Cannot return null from a non-@Nullable component method");
    }
}
