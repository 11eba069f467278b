package topup.amount

import androidx.arch.core.util.Function
import payment.PaymentMethod2

internal class CardPaymentPredicate : Function<PaymentMethod2, Boolean>,
    (PaymentMethod2) -> Boolean {
  companion object {
    @JvmField
    var cachedInstance: CardPaymentPredicate? = null
  }

    /**
     * True only for the very instance PaymentMethod2.CARD; an equal but distinct object gives
     * false.
     */
    override fun apply(t: PaymentMethod2): Boolean {
        return t === PaymentMethod2.CARD
    }

    /** The same test, in the form LiveData map takes. */
    override fun invoke(t: PaymentMethod2): Boolean = apply(t)
}
