/*
 * Passes a list of KeyProperty items to the fragment's adapter through submitList, and so can be
 * used wherever a (List<KeyProperty>) -> Unit callback is expected.
 */
package app.payment.picker

import tech.prirelix.global.domain.entity.payment.KeyProperty
import tech.prirelix.global.feature.bankTransfer.picker.PaymentPropertyPickerFragment

class SubmitListAction @JvmOverloads constructor(
    private val fragment: PaymentPropertyPickerFragment,
) : (List<KeyProperty>) -> Unit {

    override fun invoke(property: List<KeyProperty>) {
        with(fragment) {
            with(adapter.value) {
                submitList(property)
            }
        }
    }
}
