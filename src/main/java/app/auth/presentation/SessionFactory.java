/*
 * Provider of CountdownTimer backed by the component's getConfig(); each get() calls the component
 * again and keeps nothing.
 */
package app.auth.presentation;

import app.di.component.TransactionDetailsView;

import javax.inject.Provider;

import java.util.Objects;

public final class SessionFactory implements Provider<timer.CountdownTimer> {

    public final TransactionDetailsView component;

    public SessionFactory(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public timer.CountdownTimer get() {
        // A null from the component throws NullPointerException instead of reaching the consumer.
        return Objects.requireNonNull(this.component.getConfig(), "Cannot return null from a non-@Nullable component method");
    }
}
