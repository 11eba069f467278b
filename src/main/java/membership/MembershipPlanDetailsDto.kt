/*
 * Gson-mapped membership plan details: a plan code, an optional plan type, a fee and an optional
 * list of SubConfigDto entries.
 */
package membership

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MembershipPlanDetailsDto(
    @SerializedName("membershipPlanCode")
    val membershipPlanCode: String,

    @SerializedName("planType")
    val planType: String?,

    @SerializedName("fee")
    val fee: BigDecimal,

    @SerializedName("subConfigs")
    val subConfigs: List<SubConfigDto>?
)
