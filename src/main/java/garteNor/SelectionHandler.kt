package garteNor

import beneficiary.PaymentPropertyResult
import tech.prirelix.global.feature.bankTransfer.add.GarteNorFragment

/**
 * Stores the chosen option's key under the property key, which only works when the fragment's view
 * model is a GarteNorViewModel.
 */
internal class SelectionHandler(private val fragment: GarteNorFragment) :
    (PaymentPropertyResult) -> Unit {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun invoke(t: PaymentPropertyResult) {
        (fragment.viewModel as GarteNorViewModel).selectValue(t.key, t.option.key)
    }
}
