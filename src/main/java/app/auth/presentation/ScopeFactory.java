/*
 * Provider of ErrorListener backed by the component's getCurrencyFormatter(); each get() calls the
 * component again and keeps nothing here.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class ScopeFactory implements Provider<app.presentation.error.ErrorListener> {

    public final TransactionDetailsView component;

    public ScopeFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public app.presentation.error.ErrorListener get() {
        // A null from the component throws NullPointerException here instead of reaching the
        // consumer.
        return Objects.requireNonNull(this.component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method");
    }
}
