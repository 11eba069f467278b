package judo.payment

import kotlinx.parcelize.Parcelize
import tech.prirelix.global.domain.entity.money.PaymentMethod

/**
 * A card just added on the debit card screen, handed back to the amount screen; the CVV entered
 * there pays its first top-up.
 */
@Parcelize
data class DebitCard(
    val id: String,
    val number: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cvv: String?
) : PaymentMethod()
