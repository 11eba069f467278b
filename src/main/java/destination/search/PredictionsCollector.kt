/*
 * Receives each prediction list from the address flow and publishes three things in order: the
 * list, whether it is empty, and the CONTENT state.
 */
package destination.search

import tech.prirelix.global.domain.entity.adress.AddressPrediction as PlacePrediction
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector

class PredictionsCollector(
    private val viewModel: DestinationAddressSearchViewModel
) : FlowCollector<List<PlacePrediction>> {
    override suspend fun emit(value: List<PlacePrediction>) {
        viewModel.predictions.value = value
        viewModel.isEmpty.value = value.isEmpty()
        viewModel.uiState.value = ContentState.CONTENT
    }
}
