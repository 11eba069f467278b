/*
 * Lists the two card materials, METAL and PLASTIC, as plain constants.
 */
package tech.prirelix.global.domain.type.card

enum class CardMaterialType {
    METAL,
    PLASTIC,
}
