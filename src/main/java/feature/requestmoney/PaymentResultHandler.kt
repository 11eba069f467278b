package feature.requestmoney

import tech.prirelix.global.presentation.dialog.generic.PaymentResultDialogModel
import tech.prirelix.global.presentation.dialog.generic.handlePaymentResultDialogModel

internal class PaymentResultHandler(private val fragment: RequestMoneyFragment) : Function1<PaymentResultDialogModel, Unit> {

    /**
     * Passes the result to the shared dialog handler, with null as its third argument.
     */
    override fun invoke(paymentResult: PaymentResultDialogModel) {
        handlePaymentResultDialogModel(fragment, paymentResult, null)
    }
}
