package referral

/**
 * The people the customer invited; [total] is the count the server reports, not the list size.
 */
data class InvitedPeople(
    val invitees: List<InvitedPerson>,
    val total: Int,
)
