/*
 * Describes a stored card by id and expiry; its number text and type are nullable.
 */
package judo.payment

data class SavedCard(
    val cardId: String,
    val cardNumberObfuscated: String?,
    val cardType: String?,
    val expiryYear: Int,
    val expiryMonth: Int
)
