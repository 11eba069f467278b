package app.transactions.item

import app.di.component2.AccountRepository
import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import format.DateFormatter
import java.text.DateFormat
import app.ui.base.BaseViewModel

/** View model of one transaction row. */
class TransactionItemViewModel(
    val settingsRepository: SettingsRepository,
    val transactionRepository: StatementRepository,
    val timeFormat: DateFormat,
    val dateFormatter: DateFormatter,
    val accountRepository: AccountRepository,
) : BaseViewModel()
