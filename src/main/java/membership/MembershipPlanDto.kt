package membership

import dg.b_2
import java.math.BigDecimal

/**
 * Plan summary: fee is required, while notes and both flags may be null.
 */
data class MembershipPlanDto(
    @b_2("membershipPlan")
    val membershipPlan: String,

    @b_2("code")
    val code: String,

    @b_2("fee")
    val fee: BigDecimal,

    @b_2("notes")
    val notes: String?,

    @b_2("active")
    val active: Boolean?,

    @b_2("available")
    val available: Boolean?
)
