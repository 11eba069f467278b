/*
 * Gson model of the invitee list plus a separate total, where the JSON key invitees maps to
 * invitedCustomers.
 */
package app.referral.model

import com.google.gson.annotations.SerializedName

data class InvitedCustomersDto(
    @SerializedName("invitees")
    val invitedCustomers: List<InvitedCustomerDto>,
    @SerializedName("totalInvited")
    val totalInvited: Int,
)
