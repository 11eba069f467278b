/*
 * Three javax.inject Providers, each built around the TransactionDetailsView it is given. Each
 * get() calls one method of that component and returns the result after a null check. Nothing is
 * cached, so callers receive whatever the component returns on each call.
 */
package app.transactions.di

import app.di.component.TransactionDetailsView
import app.di.component2.AccountRepository
import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import java.util.Objects
import javax.inject.Provider

/**
 * The providers of the transaction list screen, each reading one service of the app component
 * on every get().
 */
class TransactionsComponent private constructor() {

    class AccountsRepositoryProvider(private val component: TransactionDetailsView) : Provider<AccountRepository> {
        /**
         * A null from the component throws NullPointerException with this message here rather than
         * reaching the caller. The other two providers do the same.
         */
        override fun get(): AccountRepository = Objects.requireNonNull(
            component.provideCacheDeps(),
            "Cannot return null from a non-@Nullable component method",
        )
    }

    class TransactionsRepositoryProvider(private val component: TransactionDetailsView) : Provider<StatementRepository> {
        override fun get(): StatementRepository = Objects.requireNonNull(
            component.provideSchedulers(),
            "Cannot return null from a non-@Nullable component method",
        )
    }

    class SettingsRepositoryProvider(private val component: TransactionDetailsView) : Provider<SettingsRepository> {
        override fun get(): SettingsRepository = Objects.requireNonNull(
            component.provideBundleStore(),
            "Cannot return null from a non-@Nullable component method",
        )
    }
}
