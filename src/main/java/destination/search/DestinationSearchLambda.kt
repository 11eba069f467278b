/*
 * Handles a tap on an address prediction. It casts the fragment's view model to the search view
 * model and runs OnAddressClickedCoroutine in that model's scope with its error listener, which
 * posts the place id for navigation.
 */
package destination.search

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.domain.entity.adress.AddressPrediction as PlacePrediction
import tech.prirelix.global.feature.tormero.destination.DestinationAddressSearchFragment

class DestinationSearchLambda(
    private val fragment: DestinationAddressSearchFragment
) : (PlacePrediction) -> Unit {
    override fun invoke(prediction: PlacePrediction) {
        val viewModel = fragment.viewModel as DestinationAddressSearchViewModel
        with(viewModel) {
            viewModelScope.execute(dispatchers) {
                OnAddressClickedCoroutine(viewModel, prediction)()
            }
        }
    }
}
