/*
 * Holds one card's details as plain values; only cardMaterial may be null, and every other field
 * is required.
 */
package account.card

data class AccountCardDto(
    val cardId: String,
    val userName: String,
    val cardType: String,
    val cardMaterial: String?,
    val status: String,
    val accountNumber: String,
    val designType: String,
    val last4: String,
    val membershipPlan: String,
)
