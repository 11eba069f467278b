package billing.dto

import app.dto.payment.AmountDto
import dg.b_2

/**
 * Each limit has a matching consumption field; the percentage charge stays a String, unlike the
 * AmountDto absolute charge.
 */
data class FeesAndLimitsDto(
        @b_2("code") val code: String,
        @b_2("amountLimit") val amountLimit: AmountDto?,
        @b_2("countLimit") val countLimit: Int?,
        @b_2("amountConsumption") val amountConsumption: AmountDto?,
        @b_2("countConsumption") val countConsumption: Int?,
        @b_2("extraPercentageCharge") val extraPercentageCharge: String?,
        @b_2("extraAbsoluteCharge") val extraAbsoluteCharge: AmountDto?,
        @b_2("status") val status: String?
)
