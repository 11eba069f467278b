/*
 * For each account emitted, saves the account number paired with the current card id, then
 * publishes the loaded card's design type as a one-shot event.
 */
package app.cards.cancel

import app.card.AccountCardId

class CancelCardCoroutine(
    private val viewModel: CancelCardConfirmationViewModel
) {
    suspend operator fun invoke() {
        viewModel.cardFlowUseCase.getDefaultExchangeRate().collect { account ->
            viewModel.cancelCardUseCase.saveUserPreferences(
                AccountCardId(account.accountNumber!!, viewModel.cardId.value!!)
            )
            viewModel.designType.value = viewModel.cardDetail.value?.designType
        }
    }
}
