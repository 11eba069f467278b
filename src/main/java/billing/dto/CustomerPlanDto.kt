/*
 * Gson-mapped customer plan holding its code, optional subconfigs, fee, linked card and status,
 * each bound to its JSON key.
 */
package billing.dto

import app.dto.payment.AmountDto
import card.dto.AvailableCardDto
import com.google.gson.annotations.SerializedName

data class CustomerPlanDto(
        @SerializedName("planCode") val planCode: String,
        @SerializedName("subconfigs") val subconfigs: List<CustomerPlanSubconfigDto>?,
        @SerializedName("planFee") val planFee: AmountDto?,
        @SerializedName("card") val card: AvailableCardDto?,
        @SerializedName("status") val status: String?
)
