/*
 * Gson-mapped sub-configuration of a membership plan, listed in
 * MembershipPlanDetailsDto.subConfigs. It carries a price, optional euro limit and charges, and a
 * count limit. Because limitInCount is a non-null Int, it cannot express a missing limit the way
 * limitInEuro can.
 */
package membership

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SubConfigDto(
    @SerializedName("codeGroup")
    val codeGroup: String,

    @SerializedName("membershipPlanCode")
    val membershipPlanCode: String?,

    @SerializedName("code")
    val code: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("price")
    val price: BigDecimal,

    @SerializedName("limitInEuro")
    val limitInEuro: BigDecimal?,

    @SerializedName("limitInCount")
    val limitInCount: Int,

    @SerializedName("chargePercentage")
    val chargePercentage: BigDecimal?,

    @SerializedName("chargeFixed")
    val chargeFixed: BigDecimal?
)
