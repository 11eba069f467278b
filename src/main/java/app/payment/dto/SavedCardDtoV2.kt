package app.payment.dto

import dg.b_2

/**
 * Unlike V1, cardType is a nullable string and expiry is two integers.
 */
public data class SavedCardDtoV2(
    @b_2("cardId") val cardId: String,
    @b_2("cardNumberObfuscated") val cardNumberObfuscated: String?,
    @b_2("cardType") val cardType: String?,
    @b_2("expiryYear") val expiryYear: Int,
    @b_2("expiryMonth") val expiryMonth: Int,
    @b_2("bankName") val bankName: String?
)
