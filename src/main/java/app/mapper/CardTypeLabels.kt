package app.mapper

import cards.CardTypeMapper

/**
 * The funding type of a saved card (1 debit, 2 credit) as the card details show it: "Debit" or
 * "Credit".
 */
fun Int.toLabel(): String = CardTypeMapper.nameOf(this).lowercase().replaceFirstChar { it.uppercase() }
