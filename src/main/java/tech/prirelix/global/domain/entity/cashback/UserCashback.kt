/*
 * Immutable snapshot of a user's available, pending, monthly-limit and monthly-earned cashback
 * amounts.
 */
package tech.prirelix.global.domain.entity.cashback

import tech.prirelix.global.domain.entity.money.Amount

data class UserCashback(
    val available: Amount,
    val pending: Amount,
    val monthLimit: Amount,
    val earnedMonthly: Amount
)
