package app.factory.list

import androidx.lifecycle.ViewModel
import app.di.component2.AccountRepository
import app.di.component2.StatementRepository
import app.lifecycle.MainApplication
import app.transactions.TransactionsViewModel
import format.DateFormatter
import javax.inject.Provider
import transactions.list.ListItemMapper

/**
 * Builds a new TransactionsViewModel on every get(); its errors go to the app component's error
 * listener. id is the provider's number in the screen's graph.
 */
class TransactionsViewModelFactory(
    private val accountsProvider: Provider<AccountRepository>,
    private val transactionsProvider: Provider<StatementRepository>,
    private val dateFormatterProvider: Provider<DateFormatter>,
    private val itemMapperProvider: Provider<ListItemMapper>,
    val id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = TransactionsViewModel(
        transactionsProvider.get(),
        MainApplication.component().currencyFormatter,
        dateFormatterProvider.get(),
        itemMapperProvider.get(),
    )
}
