/*
 * Gson model holding a referral link string and a user ID string.
 */
package app.referral.model

import com.google.gson.annotations.SerializedName

data class InviteLinkDto(
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("userId")
    val userId: String,
)
