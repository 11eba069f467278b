/*
 * Turns KycProviderApi responses into app types: an IxrerexKey built from token and secret, a bare
 * Sumsub access token, and a VerificationProvider picked from the provider name. Each call goes
 * straight to the API, and nothing is kept between calls.
 */
package app.di

import api.KycProviderApi
import app.kyc2.IxrerexKey
import app.kyc2.VerificationProvider
import app.tax.mapping.KycSession
import retrofit2.Retrofit

class KycNetworkStorage(
    private val serviceLocator: Retrofit,
    private val session: KycSession,
) {
    /**
     * The proxy is created once, when the object is constructed, and every method below shares it.
     */
    val kycApi = serviceLocator.create(KycProviderApi::class.java)

    suspend fun getIxrerexKey(): IxrerexKey =
        kycApi.getIxrerexApiKey()
            .run { IxrerexKey(token, secret) }

    suspend fun getSumsubToken(): String =
        kycApi.createSumsubAccessToken().token

    /**
     * Only the exact strings "IXREREX" and "SUMSUB" map to a provider. Any other value throws
     * IllegalStateException.
     */
    suspend fun getKycProvider(): VerificationProvider = when (kycApi.getKycProvider().provider) {
        "IXREREX" -> VerificationProvider.IXREREX
        "SUMSUB" -> VerificationProvider.SUMSUB
        else -> error("Provider not supported")
    }
}
