package topup.amount

import hb.ba_2
import payment.PaymentMethod2
import sb.o1_2
import sb.p1_2
import sb.q1_2

internal object CardPaymentPredicate : u.a_2<PaymentMethod2, Boolean>, o1_2 {
    @JvmField
    var cachedInstance: CardPaymentPredicate? = null

    /**
     * True only for the very instance PaymentMethod2.CARD; an equal but distinct object gives
     * false.
     */
    override fun apply(t: PaymentMethod2): Boolean {
        return t === PaymentMethod2.CARD
    }

    override fun zza(): Any {
        val longFlag: p1_2<Long> = q1_2.c
        return ba_2.b.zza().zzb().toInt()
    }
}
