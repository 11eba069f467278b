/*
 * Gson payload naming a membership plan by code, with an optional nested card order and an
 * optional list of subconfig codes; either may be null.
 */
package app.membership.dto

import com.google.gson.annotations.SerializedName

data class MembershipOrderPlanDto(
    @SerializedName("planCode")
    val planCode: String,
    @SerializedName("cardOrderDto")
    val cardOrderDto: MembershipOrderCardDto?,
    @SerializedName("subconfigs")
    val subconfigs: List<String>?,
)
