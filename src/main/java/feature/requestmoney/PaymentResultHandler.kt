/*
 * Shows each payment result dialog model on the request-money fragment through show, passing null
 * as its last argument.
 */
package feature.requestmoney

import app.dialog.ui.PaymentResultDialogModel
import app.dialog.ui.show
import tech.prirelix.global.feature.fenberen.request.RequestMoneyFragment

internal class PaymentResultHandler(private val fragment: RequestMoneyFragment) : Function1<PaymentResultDialogModel, Unit> {

    override fun invoke(paymentResult: PaymentResultDialogModel) {
        show(fragment, paymentResult, null)
    }
}
