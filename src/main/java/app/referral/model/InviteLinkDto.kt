package app.referral.model

import dg.b_2

/**
 * Both fields are non-null, unlike the nullable ones in sibling DTOs.
 */
data class InviteLinkDto(
    @b_2("referralLink")
    val referralLink: String,
    @b_2("userId")
    val userId: String,
)
