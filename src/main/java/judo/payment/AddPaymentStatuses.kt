package judo.payment

/**
 * Status codes of a card being added, as WeldazaStatusMapper.parseStatus gives them.
 */
object AddPaymentStatuses {
    const val PENDING = 1
    const val REQUIRE_3DS = 2
    const val SUCCESS = 3
}
