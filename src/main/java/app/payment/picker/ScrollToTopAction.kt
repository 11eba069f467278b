/*
 * Scrolls the fragment's list back to its first item. The Unit argument carries no data and only
 * triggers the scroll.
 */
package app.payment.picker

import tech.prirelix.global.feature.bankTransfer.picker.PaymentPropertyPickerFragment

class ScrollToTopAction @JvmOverloads constructor(
    private val fragment: PaymentPropertyPickerFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        with(fragment) {
            with(binding) {
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
