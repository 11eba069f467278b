package accounts

import app.di.component.TransactionDetailsView
import app.di.component2.ExchangeRateService
import java.util.Objects
import javax.inject.Provider

/** The accounts service of the app component, read on every get(). */
class AccountsRepositoryProvider(private val component: TransactionDetailsView) : Provider<ExchangeRateService> {
    override fun get(): ExchangeRateService = Objects.requireNonNull(
        component.provideNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method",
    )
}
