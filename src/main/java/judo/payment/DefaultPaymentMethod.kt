package judo.payment

import kotlinx.parcelize.Parcelize
import tech.prirelix.global.domain.entity.money.PaymentMethod

/**
 * The method used while no card or bank account is chosen: Google Pay, where the device offers it.
 */
@Parcelize
object DefaultPaymentMethod : PaymentMethod()
