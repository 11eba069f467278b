/*
 * Holds one selectable fee-and-limit row of a plan, with its price, charges, limits and display
 * title.
 */
package app.plan

import tech.prirelix.global.domain.entity.money.Amount

/**
 * The selected and expanded flags are var, so the UI changes them on the same instance.
 */
data class LimitAndFeesBodyModel(
    val codeGroup: String,
    val title: String,
    var isSelected: Boolean,
    val fee: Amount,
    val chargePercentage: Amount?,
    val chargeFixed: Amount?,
    val membershipPlanCode: String?,
    val code: String,
    val description: String?,
    val limitInCount: Int?,
    val limitInEuro: Amount?,
)
