/*
 * Gson model of one invited customer, with an optional image URL and a nested benefit; the JSON
 * field dateOnboarded lands in date as an unparsed string.
 */
package app.referral.model

import com.google.gson.annotations.SerializedName

data class InvitedCustomerDto(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("dateOnboarded")
    val date: String,
    @SerializedName("benefit")
    val benefit: BenefitDto,
)
