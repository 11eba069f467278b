/*
 * Provider of AppLifecycleService backed by the component's provideNotifier(); each get() calls
 * the component again and keeps nothing here.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class PreferenceFactory implements Provider<app.di.component2.AppLifecycleService> {

    public final TransactionDetailsView component;

    public PreferenceFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public app.di.component2.AppLifecycleService get() {
        // A null from the component throws NullPointerException here instead of reaching the
        // consumer.
        return Objects.requireNonNull(this.component.provideNotifier(), "Cannot return null from a non-@Nullable component method");
    }
}
