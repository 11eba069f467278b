package user.address.edit

import app.analytics.screen.NavigationEvent

suspend fun EditAddressViewModel.goNext() {
    val address = addressStore.buildAddress()
    // If saving throws, neither navigation nor goNextEvent happens.
    repository.saveAddress(address)
    tracker.trackEvent(NavigationEvent.Loading)
    goNextEvent.setValue(Unit)
}

/** The submit click of the edit-address form, run by its binding once the form is valid. */
class GoNextCoroutine(val viewModel: EditAddressViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.goNext()
    }

}
