/*
 * Gson model of a reward amount with an optional currency code.
 */
package app.referral.model

import com.google.gson.annotations.SerializedName

data class BenefitDto(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currencyCode")
    val currencyCode: String?,
)
