package app.transactions.item

import app.di.component2.AccountRepository
import app.di.component2.SettingsRepository
import app.di.component2.StatementRepository
import format.DateFormatter
import java.text.DateFormat
import app.ui.base.BaseViewModel

/** View model of a group of transaction rows under one date. */
class TransactionGroupViewModel(
    val transactionRepository: StatementRepository,
    val settingsRepository: SettingsRepository,
    val accountRepository: AccountRepository,
    val timeFormat: DateFormat,
    val dateFormatter: DateFormatter,
) : BaseViewModel()
