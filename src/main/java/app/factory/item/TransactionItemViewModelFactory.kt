/*
 * Creates a new TransactionItemViewModel on each get(), taking one value from each of its five
 * providers. Whether those values are new or shared depends on each provider's own scope.
 */
package app.factory.item

import androidx.lifecycle.ViewModel
import app.di.component2.AccountRepository
import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import app.transactions.item.TransactionItemViewModel
import format.DateFormatter
import java.text.DateFormat
import javax.inject.Provider

/** Builds a new row view model on every get(). id is the provider's number in the screen's graph. */
class TransactionItemViewModelFactory(
    private val settingsProvider: Provider<SettingsRepository>,
    private val transactionsProvider: Provider<StatementRepository>,
    private val timeFormatProvider: Provider<DateFormat>,
    private val dateFormatterProvider: Provider<DateFormatter>,
    private val accountsProvider: Provider<AccountRepository>,
    val id: Int,
) : Provider<ViewModel> {
    /**
     * The arguments follow the constructor's order, settings first, and every provider is asked
     * again on each call.
     */
    override fun get(): ViewModel = TransactionItemViewModel(
        settingsProvider.get(),
        transactionsProvider.get(),
        timeFormatProvider.get(),
        dateFormatterProvider.get(),
        accountsProvider.get(),
    )
}
