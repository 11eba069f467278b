/*
 * A suspend step builds an address from the form state, saves it through the repository and
 * publishes it as selectedAddress.
 */
package app.card.delivery

internal class GoNextContinuation(
    private val viewModel: CardDeliveryAddressViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.apply {
            val address = countryPicker.buildAddress()
            // If the save throws, the next line is not reached and selectedAddress keeps its
            // previous value.
            cardDeliveryUseCase.saveUserAddress(address)
            selectedAddress.value = address
        }
    }
}
