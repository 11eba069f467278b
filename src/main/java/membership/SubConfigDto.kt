package membership

import dg.b_2
import java.math.BigDecimal

/**
 * One sub-configuration of a plan. limitInCount and price are required, while limitInEuro and both
 * charge fields may be null.
 */
data class SubConfigDto(
    @b_2("codeGroup")
    val codeGroup: String,

    @b_2("membershipPlanCode")
    val membershipPlanCode: String?,

    @b_2("code")
    val code: String,

    @b_2("description")
    val description: String?,

    @b_2("price")
    val price: BigDecimal,

    @b_2("limitInEuro")
    val limitInEuro: BigDecimal?,

    @b_2("limitInCount")
    val limitInCount: Int,

    @b_2("chargePercentage")
    val chargePercentage: BigDecimal?,

    @b_2("chargeFixed")
    val chargeFixed: BigDecimal?
)
