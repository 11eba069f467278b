/*
 * Gson-mapped plan subconfig holding pro-rata and monthly fees, plus limits as a BigDecimal euro
 * amount and an integer count, all optional except code.
 */
package billing.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CustomerPlanSubconfigDto(
        @SerializedName("code") val code: String,
        @SerializedName("proRataFee") val proRataFee: AmountDto?,
        @SerializedName("monthlyFee") val monthlyFee: AmountDto?,
        @SerializedName("limitInEuro") val limitInEuro: BigDecimal?,
        @SerializedName("limitInCount") val limitInCount: Int?
)
