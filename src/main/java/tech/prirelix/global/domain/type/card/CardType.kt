/*
 * Lists three card kinds, PHYSICAL, VIRTUAL and CARER, with no extra data.
 */
package tech.prirelix.global.domain.type.card

enum class CardType {
    PHYSICAL,
    VIRTUAL,
    CARER
}
