package topup.amount

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.topUp.amount.AmountFragment
import judo.payment.CardVerification
import judo.payment.DebitCard
import tech.prirelix.global.domain.entity.money.Amount

class AmountFragmentHandler(
    @JvmField val fragment: AmountFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be the moveFundsEvent Triple whose first element is a
        // CardVerification, or the casts throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val result = p1 as Triple<CardVerification, Amount, DebitCard>
        val verification = result.first
        val callback = ThreeDSCallback(fragment, verification, result)
        // The whole triple is passed on as well as the verification taken from it.
        fragment.paymentSession.showThreeDsDialog(fragment, verification, callback)
    }
}
