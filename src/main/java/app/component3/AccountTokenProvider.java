package app.component3;

import java.util.Objects;

import javax.inject.Provider;

import app.presentation.error.ErrorListener;
import app.di.component.TransactionDetailsView;

/**
 * Gives the error listener of the app component, asked again on every get().
 */
public final class AccountTokenProvider implements Provider<ErrorListener> {
    public final TransactionDetailsView component;

    public AccountTokenProvider(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public ErrorListener get() {
        return Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method");
    }
}
