/*
 * Shows a snackbar on the confirmation screen saying the exchange rate has changed; the Unit
 * argument is ignored.
 */
package exchange.confirm

import app.binding.ActionBarBinding
import snackbar.CustomSnackbar
import tech.prirelix.global.R
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment

class RateChangedNotifier(private val fragment: ExchangeConfirmFragment) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        CustomSnackbar.make(
            (fragment.binding as ActionBarBinding).coordinatorLayout,
            fragment.getString(R.string.payment_label_rateHasBeenChangedDescription)
        ).show()
    }
}
