/*
 * Converts PaymentType to and from lowercase text, and the two methods are inverses for "regular"
 * and "priority".
 */
package payments

import tech.prirelix.global.domain.type.payment.PaymentType

class PaymentTypeMapper {
    fun formatPaymentType(type: PaymentType): String =
        when (type) {
            PaymentType.REGULAR -> "regular"
            PaymentType.PRIORITY -> "priority"
        }

    /**
     * Matching is exact and case-sensitive, so "Regular" throws IllegalStateException.
     */
    fun parsePaymentType(s: String): PaymentType =
        when(s) {
            "regular" -> PaymentType.REGULAR
            "priority" -> PaymentType.PRIORITY
            else -> error("can't create payment type from $s")
        }
}
