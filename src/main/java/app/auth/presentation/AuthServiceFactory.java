/*
 * Provider of AuthService backed by the component's provideAnalytics(); each get() calls the
 * component again and keeps nothing here.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class AuthServiceFactory implements Provider<app.di.component2.AuthService> {

    public final TransactionDetailsView component;

    public AuthServiceFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public app.di.component2.AuthService get() {
        // A null from the component throws NullPointerException here instead of reaching the
        // consumer.
        return Objects.requireNonNull(this.component.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
}
