/*
 * Gson-mapped fees and limits for one code, pairing amount and count limits with their
 * consumption. It also holds extra charges, where the percentage is kept as a string rather than a
 * number and every field but code may be null.
 */
package billing.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class FeesAndLimitsDto(
        @SerializedName("code") val code: String,
        @SerializedName("amountLimit") val amountLimit: AmountDto?,
        @SerializedName("countLimit") val countLimit: Int?,
        @SerializedName("amountConsumption") val amountConsumption: AmountDto?,
        @SerializedName("countConsumption") val countConsumption: Int?,
        @SerializedName("extraPercentageCharge") val extraPercentageCharge: String?,
        @SerializedName("extraAbsoluteCharge") val extraAbsoluteCharge: AmountDto?,
        @SerializedName("status") val status: String?
)
