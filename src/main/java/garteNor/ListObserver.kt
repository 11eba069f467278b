package garteNor

import beneficiary.BeneficiaryProperty
import tech.prirelix.global.feature.bankTransfer.add.GarteNorFragment

/**
 * Assumes the fragment's adapter holds a BeneficiaryAdapter; any other adapter type throws
 * ClassCastException.
 */
internal class ListObserver(private val fragment: GarteNorFragment) :
    (List<BeneficiaryProperty>) -> Unit {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun invoke(t: List<BeneficiaryProperty>) {
        fragment.adapter.value.submitList(t)
    }
}
