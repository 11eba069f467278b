package app.factory.header

import androidx.lifecycle.ViewModel
import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import app.transactions.header.TransactionsHeaderViewModel
import javax.inject.Provider

/** Builds a new header view model on every get(). id is the provider's number in the screen's graph. */
class TransactionsHeaderViewModelFactory(
    private val transactionsProvider: Provider<StatementRepository>,
    private val settingsProvider: Provider<SettingsRepository>,
    val id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = TransactionsHeaderViewModel(transactionsProvider.get(), settingsProvider.get())
}
