package card.dto

import dg.b_2

/**
 * All five fields are non-null, so every value must be supplied.
 */
data class CardPushProvisioningDto(
    @b_2("opaquePaymentCard") val opaquePaymentCard: String,
    @b_2("network") val network: String,
    @b_2("tokenServiceProvider") val tokenServiceProvider: String,
    @b_2("displayName") val displayName: String,
    @b_2("lastDigits") val lastDigits: String,
)
