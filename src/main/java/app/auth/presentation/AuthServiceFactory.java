package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import inject.Provider;

import java.util.Objects;

public final class AuthServiceFactory implements Provider {

    public final TransactionDetailsView component;

    public AuthServiceFactory(TransactionDetailsView component) {
        this.component = component;
    }

    /**
     * Hands out the component's auth service. A null result throws NullPointerException instead of
     * being injected.
     */
    @Override
    public Object get() {
        return Objects.requireNonNull(this.component.getAuthService(), "Cannot return null from a non-@Nullable component method");
    }
}
