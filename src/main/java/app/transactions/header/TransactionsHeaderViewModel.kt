package app.transactions.header

import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import app.ui.base.BaseViewModel

/** View model of the transaction list header. */
class TransactionsHeaderViewModel(
    val transactionRepository: StatementRepository,
    val settingsRepository: SettingsRepository,
) : BaseViewModel()
