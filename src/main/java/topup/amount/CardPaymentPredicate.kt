package topup.amount

import androidx.arch.core.util.Function
import payment.TopUpMethod

internal class CardPaymentPredicate : Function<TopUpMethod, Boolean>,
    (TopUpMethod) -> Boolean {
  companion object {
    @JvmField
    var cachedInstance: CardPaymentPredicate? = null
  }

    /**
     * True only for the very instance TopUpMethod.CARD; an equal but distinct object gives
     * false.
     */
    override fun apply(t: TopUpMethod): Boolean {
        return t === TopUpMethod.CARD
    }

    /** The same test, in the form LiveData map takes. */
    override fun invoke(t: TopUpMethod): Boolean = apply(t)
}
