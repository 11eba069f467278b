/*
 * Gson-mapped membership summary holding the total fee, the next billing date as an unparsed
 * string, and the customer's plans, all nullable.
 */
package billing.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class MembershipPlanInfoDto(
        @SerializedName("totalFee") val totalFee: AmountDto?,
        @SerializedName("nextBillingDate") val nextBillingDate: String?,
        @SerializedName("customerPlans") val customerPlans: List<CustomerPlanDto>?
)
