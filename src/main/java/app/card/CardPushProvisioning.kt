/*
 * Carries the opc string with a display name and last digits for a card.
 */
package app.card

data class CardPushProvisioning(
    val opc: String,
    val displayName: String,
    val lastDigits: String
)
