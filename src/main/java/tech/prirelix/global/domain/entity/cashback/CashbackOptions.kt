/*
 * Immutable value holding a cashback percentage, a redemption window in days and a minimum spend.
 */
package tech.prirelix.global.domain.entity.cashback

import tech.prirelix.global.domain.entity.money.Amount
import java.math.BigDecimal

data class CashbackOptions(
    val percentage: BigDecimal,
    val daysToRedeem: Int,
    val minSpending: Amount
)
