/*
 * Retrofit service for referrals: a paged list of invited customers and the customer's referral
 * link.
 */
package api

import app.referral.model.InvitedCustomersDto
import app.referral.model.InviteLinkDto
import retrofit2.http.GET
import retrofit2.http.Query

interface ReferralApi {

    /**
     * page and size are both required ints and are always sent as query values.
     */
    @GET("/external/v2/promotions/invited-people")
    suspend fun getInvitedPeople(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): InvitedCustomersDto

    @GET("/external/v1/customer/referral-link")
    suspend fun getReferralLink(): InviteLinkDto
}
