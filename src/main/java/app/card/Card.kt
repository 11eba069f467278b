/*
 * Describes one card: owner name, type, material, design, plan, last four digits and the account
 * number it links to, plus status checks.
 */
package app.card

import app.model2.CardStatus
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.domain.type.card.CardMaterialType
import tech.prirelix.global.domain.type.card.CardType
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class Card(
    val cardId: String,
    val userName: String,
    val cardType: CardType,
    val material: CardMaterialType?,
    val status: CardStatus,
    val accountNumber: String,
    val designType: CardDesignType,
    val last4: String,
    val membershipPlanType: MembershipPlanType
) {
    /**
     * True only for FROZEN; a LOCKED card gives false here and true from isLocked.
     */
    fun isFrozen() = status == CardStatus.FROZEN
    fun isLocked() = status == CardStatus.LOCKED

}
