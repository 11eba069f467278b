package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import inject.Provider;

import java.util.Objects;

public final class LoggerFactory implements Provider {

    public final TransactionDetailsView component;

    public LoggerFactory(TransactionDetailsView component) {
        this.component = component;
    }

    /**
     * Returns the component's account repository. A null result throws NullPointerException at
     * injection time.
     */
    @Override
    public Object get() {
        return Objects.requireNonNull(this.component.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
