/*
 * Retrofit service that asks the server which KYC provider is configured and fetches that
 * provider's credentials, either an Ixrerex API key or a Sumsub access token. Neither credential
 * call sends a body.
 */
package api

import app.document.IxrerexKeyDto
import app.kyc.KycProviderDto
import app.kyc.KycTokenDto
import retrofit2.http.GET
import retrofit2.http.POST

interface KycProviderApi {

    @GET("/external/v1/global-settings/kyc-provider")
    suspend fun getKycProvider(): KycProviderDto

    @GET("/external/v1/ixrerex/api/key/initiate")
    suspend fun getIxrerexApiKey(): IxrerexKeyDto

    @POST("/external/v1/onboarding/sumsub/access-token")
    suspend fun createSumsubAccessToken(): KycTokenDto
}
