package judo.payment

/**
 * Status codes of a top-up payment, as WeldazaStatusMapper.parseStatus gives them.
 */
object PaymentStatuses {
    const val PENDING = 1
    const val REQUIRE_3DS = 2
    const val SUCCESS = 3
}
