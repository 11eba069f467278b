package accountcurrency.picker

/** Observes the accounts and currencies of [accountId]; MultiEventObserver launches it under "accounts". */
class ObserveAccountsCurrenciesSuspend(
    private val viewModel: AccountCurrencyPickerViewModel,
    private val accountId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() = viewModel.observeAccountsCurrencies(accountId)
}
