/*
 * Forwards a prediction list to an AddressAdapter by casting the untyped receiver and calling
 * submitList; any other receiver throws ClassCastException.
 */
package destination.search

import tech.prirelix.global.domain.entity.adress.AddressPrediction as PlacePrediction
import adapters.AddressAdapter

class SubmitListReference(private val receiver: Any?) : (List<PlacePrediction>) -> Unit {
    override fun invoke(predictions: List<PlacePrediction>) {
        (receiver as AddressAdapter).submitList(predictions)
    }
}
