/*
 * Holds an AmountMapper and a CardConstants instance as public properties, with no behaviour.
 */
package app.di.provider2

import amount.AmountMapper

class CardReplacementMapper(
    val cardLookup: AmountMapper,
    val reason: CardConstants,
)
