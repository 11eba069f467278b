package contactpay

import error.presentation.ErrorPresenter
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

/** Errors of the pay-contact screen are shown the fragment's usual way. */
class PayContactEventObserver(private val fragment: PayContactFragment) : (ErrorPresenter) -> Unit {
    override fun invoke(error: ErrorPresenter) {
        fragment.showError(error)
    }
}
