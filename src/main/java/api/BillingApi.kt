/*
 * Retrofit endpoints for membership billing: plans and one plan's details, the user's plans, card
 * costs per plan, fees and limits, and per-group subconfigs, plus cancelling, reactivating and
 * ordering plans. The caller's plan code goes into the path. The write calls return no body, so
 * success means only that no exception was thrown.
 */
package api

import billing.dto.CustomerGroupSubconfigsDto
import billing.dto.FeesAndLimitsDto
import billing.dto.MembershipPlanInfoDto
import card.dto.CardCostDto
import membership.MembershipPlanDetailsDto
import membership.MembershipPlanDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface BillingApi {
    /**
     * Paths without a leading slash resolve against the base URL's own path, while slashed paths
     * start from the host root. The two forms reach the same place only when the base URL has no
     * path.
     */
    @GET("external/v1/billing/plans")
    suspend fun getBillingPlans(
    ): List<MembershipPlanDto>

    @GET("/external/v1/billing/plans/{planCode}")
    suspend fun getBillingPlan(@Path("planCode") planCode: String): MembershipPlanDetailsDto

    @GET("external/v1/billing/user-plans")
    suspend fun getUserPlans(): MembershipPlanInfoDto

    @GET("/external/v1/billing/cards/{planCode}")
    suspend fun getBillingCards(@Path("planCode") planCode: String): List<CardCostDto>

    @GET("external/v1/billing/fees-and-limits")
    suspend fun getFeesAndLimits(): List<FeesAndLimitsDto>

    @PATCH("/external/v1/billing/plans/{planCode}/cancel")
    suspend fun cancelPlan(@Path("planCode") planCode: String)

    @PATCH("/external/v1/billing/plans/{planCode}/reactivate")
    suspend fun reactivatePlan(@Path("planCode") planCode: String)

    @PUT("/external/v1/billing/plans/order")
    suspend fun orderPlan(@Body body: app.membership.dto.MembershipOrderPlanDto)

    @GET("external/v1/billing/user-subconfigs/{planCode}/{group}")
    suspend fun getUserSubconfig(@Path("planCode") planCode: String, @Path("group") group: String): CustomerGroupSubconfigsDto

    @PUT("/external/v1/billing/subconfigs")
    suspend fun updateSubconfigs(@Body body: app.membership.dto.UpdateSubconfigDto)
}
