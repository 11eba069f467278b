/*
 * Lists three membership card kinds, one virtual and two plastic.
 */
package tech.prirelix.global.domain.type.membership

enum class MembershipCardType {
    VIRTUAL_CARD,
    PLASTIC_CARD,
    GOLD_PLASTIC_CARD
}
