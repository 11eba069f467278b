/*
 * Shows a snackbar on the screen's coordinator view saying the rate has changed; the Unit argument
 * carries nothing and is ignored.
 */
package app.bankTransfer.payConfirm

import snackbar.CustomSnackbar
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.pay.confirm.PayBeneficiaryConfirmFragment

internal class RateChangedNotifier(private val fragment: PayBeneficiaryConfirmFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        CustomSnackbar.make(
            view = fragment.binding.coordinator,
            text = fragment.getString(R.string.payment_label_rateHasBeenChangedDescription)
        ).show()
    }
}
