package accounts

import app.di.component.TransactionDetailsView
import app.presentation.error.ErrorListener
import java.util.Objects
import javax.inject.Provider

/** The error listener of the app component, read on every get(). */
class AccountsDispatcherProvider(private val component: TransactionDetailsView) : Provider<ErrorListener> {
    override fun get(): ErrorListener = Objects.requireNonNull(
        component.currencyFormatter,
        "Cannot return null from a non-@Nullable component method",
    )
}
