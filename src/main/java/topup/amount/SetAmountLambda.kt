/*
 * Copies the account from an AccountResult into the view model's accountInfo LiveData, so it must
 * run on the main thread.
 */
package topup.amount

import app.account.result.AccountResult
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class SetAmountLambda(private val fragment: AmountFragment)
    : Function1<AccountResult, Unit> {
    override operator fun invoke(result: AccountResult) {
        fragment.viewModel.accountInfo.value = result.account
    }
}
