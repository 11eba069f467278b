package app.referral.model

import dg.b_2

/**
 * The date property is bound to the "dateOnboarded" key and is kept as an unparsed String.
 */
data class InvitedCustomerDto(
    @b_2("customerId")
    val customerId: String,
    @b_2("imageUrl")
    val imageUrl: String?,
    @b_2("firstName")
    val firstName: String,
    @b_2("lastName")
    val lastName: String,
    @b_2("dateOnboarded")
    val date: String,
    @b_2("benefit")
    val benefit: BenefitDto,
)
