/*
 * Holds mutable left, top, right and bottom spacing values for a card.
 */
package app.cardplan2

internal class CardSpacing(
    var left: Int,
    var top: Int,
    var right: Int,
    withBottom: Boolean,
    var bottom: Int
)
