/*
 * Gson-mapped membership plan entry with a name, a code and a BigDecimal fee. The notes, active
 * and available fields are nullable and hold null when absent from the JSON.
 */
package membership

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MembershipPlanDto(
    @SerializedName("membershipPlan")
    val membershipPlan: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("fee")
    val fee: BigDecimal,

    @SerializedName("notes")
    val notes: String?,

    @SerializedName("active")
    val active: Boolean?,

    @SerializedName("available")
    val available: Boolean?
)
