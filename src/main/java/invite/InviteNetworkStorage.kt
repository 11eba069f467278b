/*
 * Reads referral data from the network API and turns the responses into referral models.
 */
package invite

import android.net.Uri
import api.ReferralApi
import converters.ClrDateConverter
import retrofit2.Retrofit
import referral.InvitedBenefit
import referral.InvitedPeople
import referral.InvitedPerson

class InviteNetworkStorage(
    serviceLocator: Retrofit,
    private val converter: ClrDateConverter,
) {
    /**
     * The Retrofit proxy is created once per storage instance and reused by both calls.
     */
    private val api = serviceLocator.create(ReferralApi::class.java)

    /**
     * Uri.parse does no validation, so a malformed link still yields a Uri.
     */
    suspend fun getInviteUri(): Uri =
        api.getReferralLink().run { Uri.parse(referralLink) }

    /**
     * The API is always called with the fixed arguments 0 and 1000. The total is taken from the
     * response's totalInvited, not from the size of the list.
     */
    suspend fun getInvitedPeople(): InvitedPeople =
        api.getInvitedPeople(0, 1000).run {
            InvitedPeople(
                invitees = invitedCustomers.map {
                    // When imageUrl is null the avatar is null, and when benefit is null the
                    // benefit is null, rather than defaults.
                    InvitedPerson(
                        id = it.customerId,
                        avatarUri = it.imageUrl?.run(Uri::parse),
                        firstName = it.firstName,
                        lastName = it.lastName,
                        onboarded = converter.dateParser.parseTimestamp(it.date),
                        benefit = it.benefit?.run {
                            InvitedBenefit(
                                amount = amount,
                                currency = currencyCode,
                            )
                        }
                    )
                },
                total = totalInvited
            )
        }

}
