package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import inject.Provider;

import java.util.Objects;

public final class RepositoryFactory implements Provider {

    public final TransactionDetailsView component;

    public RepositoryFactory(TransactionDetailsView component) {
        this.component = component;
    }

    /**
     * Returns the component's OTP service. A null result throws NullPointerException at injection
     * time.
     */
    @Override
    public Object get() {
        return Objects.requireNonNull(this.component.getOtpService(), "Cannot return null from a non-@Nullable component method");
    }
}
