/*
 * Adapts KycNetworkStorage to PreferenceRepository. The Sumsub token and the Ixrerex key are
 * fetched again on every call or collection. The verification provider goes through a LocalStorage
 * that holds one entry and has a one-hour ExpiryPolicy, and a fixed callback address is exposed as
 * a flow.
 */
package app.di

import app.api.PreferenceRepository
import app.cache.ExpiryPolicy
import app.kyc2.IxrerexKey
import app.kyc2.VerificationProvider
import app.storage.LocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.TimeUnit

class KycRepositoryImpl(
    private val networkStorage: KycNetworkStorage,
): PreferenceRepository {

    /**
     * Unit is the only key, so a capacity of 1 covers the single provider value. The fetcher
     * passes on getKycProvider's IllegalStateException for unknown provider names.
     */
    private val providerStorage = LocalStorage<Unit, VerificationProvider>(
        capacity = 1,
        policy = ExpiryPolicy(1, TimeUnit.HOURS),
        fetcher = { networkStorage.getKycProvider() },
        null
    )

    override suspend fun fetchPushToken(): String =
        networkStorage.getSumsubToken()

    /**
     * A cold flow: each collector triggers its own key request and gets exactly one value.
     */
    override fun observePreferences(): Flow<IxrerexKey> =
        flow {
            emit(networkStorage.getIxrerexKey())
        }

    override fun observeDisplayPreferences(): Flow<VerificationProvider> =
        providerStorage.get(Unit)

    override fun observeTheme(): Flow<String> =
        flowOf("https://app.example/external/v1/onboarding/prospect-verification/callback/ixrerex")
}
