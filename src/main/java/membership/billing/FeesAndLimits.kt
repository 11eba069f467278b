/*
 * One fee-and-limit entry keyed by code, with optional limits, consumption and extra charges.
 * increasedWithM2M and status are var, so they can change after creation.
 */
package membership.billing

import status.StatusType
import tech.prirelix.global.domain.entity.money.Amount

data class FeesAndLimits(
    val code: String,
    val amountLimit: Amount?,
    val countLimit: Int?,
    val amountConsumption: Amount?,
    val countConsumption: Int?,
    val extraPercentageCharge: String?,
    val extraAbsoluteCharge: Amount?,
    var increasedWithM2M: Boolean?,
    var status: StatusType?
)
