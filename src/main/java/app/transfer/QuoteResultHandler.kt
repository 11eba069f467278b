/*
 * Callback that passes an account result's account to the view model's setSelectedAccount, reading
 * the view model from the fragment each call.
 */
package app.transfer

import app.account.result.AccountResult

import tech.prirelix.global.feature.bankTransfer.pay.quote.QuoteFragment

class QuoteResultHandler(private val fragment: QuoteFragment) : (AccountResult) -> Unit {

    override fun invoke(result: AccountResult) {
        val viewModel = fragment.viewModel as QuoteViewModel
        viewModel.setSelectedAccount(result.account)
    }
}
