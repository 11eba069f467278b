/*
 * Creates a new TransactionGroupViewModel on each get(), taking one value from each of its five
 * providers. Whether those values are new or shared depends on each provider's own scope.
 */
package app.factory.group

import androidx.lifecycle.ViewModel
import app.di.component2.AccountRepository
import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import app.transactions.item.TransactionGroupViewModel
import format.DateFormatter
import java.text.DateFormat
import javax.inject.Provider

/** Builds a new group view model on every get(). id is the provider's number in the screen's graph. */
class TransactionGroupViewModelFactory(
    private val transactionsProvider: Provider<StatementRepository>,
    private val settingsProvider: Provider<SettingsRepository>,
    private val accountsProvider: Provider<AccountRepository>,
    private val timeFormatProvider: Provider<DateFormat>,
    private val dateFormatterProvider: Provider<DateFormatter>,
    val id: Int,
) : Provider<ViewModel> {
    /**
     * Every provider is asked again on each call, so this factory caches nothing between view
     * models.
     */
    override fun get(): ViewModel = TransactionGroupViewModel(
        transactionsProvider.get(),
        settingsProvider.get(),
        accountsProvider.get(),
        timeFormatProvider.get(),
        dateFormatterProvider.get(),
    )
}
