/*
 * Ignores its Unit argument and has the fragment's navigator show an untitled alert with the
 * paymentWithCardsDisabled message and a single OK button.
 */
package topup.amount

import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ShowCardsDisabledLambda(private val fragment: AmountFragment)
    : Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) {
        fragment.navigator.showAlertDialog(
            title = null,
            message = fragment.getString(R.string.payment_label_paymentWithCardsDisabled),
            alertButtonText = fragment.getString(R.string.general_button_ok)
        )
    }
}
