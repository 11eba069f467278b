package topup.amount

import kotlin.jvm.functions.Function1
import navigation.navigateSafely
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ShowMessageLambda(private val fragment: AmountFragment)
    : Function1<String, Unit> {
    override operator fun invoke(p1: String) {
        // The message string becomes the only argument of the payment-method directions.
        navigateSafely(
            fragment,
            ToPaymentMethodDirections(p1)
        )
    }
}
