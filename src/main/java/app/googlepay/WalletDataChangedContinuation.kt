/*
 * Calls removeUserAddress and then getUserToken with the card id and title, and publishes the
 * result to provisioningDetails; a null id or title throws.
 */
package app.googlepay

suspend fun walletDataChangedContinuation(viewModel: CardGooglePayViewModel) {
    val name = viewModel.cardDetails.value!!.cardId
    val cardToken: String = viewModel.cardTitle.value!!
    viewModel.userRepository.removeUserAddress(name, cardToken)
    val result = viewModel.userRepository.getUserToken(name, cardToken)
    viewModel.provisioningDetails.value = result
}
