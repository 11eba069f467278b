/*
 * Wraps the app component's getCurrencyFormatter() as a Provider<ErrorListener>, so factories can
 * take it as a lazy dependency.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.presentation.error.ErrorListener;

/**
 * Reads the ErrorListener of the app component on every get().
 */
public final class AccountApprovalProvider implements Provider<ErrorListener> {
    public final TransactionDetailsView appComponent;

    public AccountApprovalProvider(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ErrorListener get() {
        // Nothing is kept between calls, and a null from the component throws NullPointerException
        // here.
        return Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method");
    }
}
