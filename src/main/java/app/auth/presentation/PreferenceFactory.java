package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import inject.Provider;

import java.util.Objects;

public final class PreferenceFactory implements Provider {

    public final TransactionDetailsView component;

    public PreferenceFactory(TransactionDetailsView component) {
        this.component = component;
    }

    /**
     * Returns the component's app lifecycle service. A null result throws NullPointerException
     * instead of being passed on.
     */
    @Override
    public Object get() {
        return Objects.requireNonNull(this.component.getAppLifecycleService(), "Cannot return null from a non-@Nullable component method");
    }
}
