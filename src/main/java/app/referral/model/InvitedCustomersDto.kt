package app.referral.model

import dg.b_2

/**
 * totalInvited is held separately and is not derived from the invitees list size.
 */
data class InvitedCustomersDto(
    @b_2("invitees")
    val invitedCustomers: List<InvitedCustomerDto>,
    @b_2("totalInvited")
    val totalInvited: Int,
)
