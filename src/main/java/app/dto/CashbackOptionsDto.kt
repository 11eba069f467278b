/*
 * Describes cashback terms read from JSON: a minimum amount, a percentage and a days count.
 */
package app.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

/**
 * The percentage and daysToRedeem fields are strings, so callers must parse any numbers from them.
 */
data class CashbackOptionsDto(
    @SerializedName("minAmount")
    val minAmount: AmountDto,
    @SerializedName("percentage")
    val percentage: String,
    @SerializedName("daysToRedeem")
    val daysToRedeem: String
)
