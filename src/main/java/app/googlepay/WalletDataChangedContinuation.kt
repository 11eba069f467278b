package app.googlepay

/**
 * Removes the address before fetching the token, using the same name and card title.
 */
private suspend fun walletDataChangedContinuation(viewModel: CardGooglePayViewModel) {
    val (name, _, _) = viewModel.cardDetails.value
    val cardToken: String = viewModel.cardTitle.value
    viewModel.repository.removeUserAddress(name, cardToken)
    val result = viewModel.repository.getUserToken(name, cardToken)
    viewModel.provisioningDetails.value = result
}
