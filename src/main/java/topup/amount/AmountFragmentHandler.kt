package topup.amount

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.topUp.amount.AmountFragment
import judo.payment.CardVerification

class AmountFragmentHandler(
    @JvmField val fragment: AmountFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Pair whose first element is a CardVerification, or the casts
        // throw ClassCastException.
        val result = p1 as Pair<*, *>
        val verification = result.first as CardVerification
        val callback = ThreeDSCallback(fragment, verification, result)
        // The whole pair is passed on as well as the verification taken from it.
        fragment.paymentSession.showThreeDsDialog(fragment, verification, callback)
    }
}
