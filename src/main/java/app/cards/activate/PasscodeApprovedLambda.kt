/*
 * Marks loading, calls blockUser with the loaded card's id and the passcode, then emits that id
 * through passcodeResult.
 */
package app.cards.activate

suspend fun passcodeApproved(
    viewModel: CardActivateViewModel,
    passcode: String,
) {
    viewModel.loading.value = true
    val savedCardId = viewModel.cardInfo.value?.cardId
    viewModel.passcodeService.blockUser(savedCardId!!, passcode)
    viewModel.passcodeResult.value = savedCardId
}
