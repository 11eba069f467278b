package app.di.provider2

import amount.AmountMapper

/**
 * Card module; takes the card mapper dependencies without keeping them.
 */
class CardModule(
    amountMapper: AmountMapper,
    cardMaterialMapper: CardMaterialMapper,
    cardTypeMapper: CardTypeMapper,
)
