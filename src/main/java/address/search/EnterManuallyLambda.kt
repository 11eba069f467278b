package address.search

import util.requireValue

internal suspend fun AddressViewModel.enterManuallyLambda() {
    if (!locationSent.requireValue()) locationSource.skipOnboarding()
    // Emits null, unlike a suggestion click, which emits a looked-up address.
    addressSelected.value = null
}

/** The enter-manually click of the address search, run by its binding. */
internal class EnterManuallyLambda(val viewModel: AddressViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.enterManuallyLambda()
    }

}
