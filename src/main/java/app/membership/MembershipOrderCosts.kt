/*
 * Sums an order's costs as BigDecimal, and any missing part counts as zero. Every result takes the
 * plan fee's currency, else the card cost's, else euro.
 */
package app.membership

import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

fun MembershipPlanOrder.cardAndDeliveryCost(): Amount =
    Amount((card?.cost?.value ?: BigDecimal.ZERO).add(deliveryCost?.value ?: BigDecimal.ZERO),
        plan.fee?.currency ?: card?.cost?.currency ?: Currency.getInstance("EUR"))

fun MembershipPlanOrder.planAndSubconfigCost(): Amount {
    var total = plan.fee?.value ?: BigDecimal.ZERO
    subconfigs?.forEach { total = total.add(it.price.value) }
    return Amount(total, plan.fee?.currency ?: card?.cost?.currency ?: Currency.getInstance("EUR"))
}

/**
 * Recomputes both partial sums, so a plan fee of 5, a card of 10 and a delivery of 2 total 17.
 */
fun MembershipPlanOrder.totalCost(): Amount =
        Amount(cardAndDeliveryCost().value.add(planAndSubconfigCost().value),
        plan.fee?.currency ?: card?.cost?.currency ?: Currency.getInstance("EUR"))

/**
 * compareTo ignores scale, so 0.00 counts as zero, which BigDecimal.equals would not treat as
 * equal to ZERO.
 */
fun MembershipPlanOrder.isZeroCost() = BigDecimal.ZERO.compareTo(totalCost().value) == 0
