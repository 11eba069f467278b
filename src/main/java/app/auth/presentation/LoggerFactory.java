/*
 * Provider of AccountRepository backed by the component's provideCacheDeps(); each get() calls the
 * component again and keeps nothing here.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class LoggerFactory implements Provider<app.di.component2.AccountRepository> {

    public final TransactionDetailsView component;

    public LoggerFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public app.di.component2.AccountRepository get() {
        // A null from the component throws NullPointerException here instead of reaching the
        // consumer.
        return Objects.requireNonNull(this.component.provideCacheDeps(), "Cannot return null from a non-@Nullable component method");
    }
}
