/*
 * Publishes the clicked prediction's place id on the view model's one-shot navigateToBooking
 * event, which drives booking navigation.
 */
package destination.search

import tech.prirelix.global.domain.entity.adress.AddressPrediction as PlacePrediction

class OnAddressClickedCoroutine(
    private val viewModel: DestinationAddressSearchViewModel,
    private val place: PlacePrediction
) {
    suspend operator fun invoke() {
        viewModel.navigateToBooking.value = place.placeId
    }
}
