/*
 * Implements DeviceRepository over a PreferenceRepository, an AuthApi and a
 * UserOnboardingRepository. skipIdv and onIdvFinished each make one onboarding call and then log
 * out of AuthApi. getIxrerexData combines two preference flows with the token flow into
 * IxrerexData.
 */
package app.usecase.impl

import app.api.AuthApi
import app.api.PreferenceRepository
import app.api.UserOnboardingRepository
import app.di.component2.DeviceRepository
import app.kyc2.IxrerexData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class KycUseCaseImpl(
    private val tokenRepository: PreferenceRepository,
    private val idvRepository: AuthApi,
    private val verificationService: UserOnboardingRepository
) : DeviceRepository {
    /**
     * checkNotNull throws IllegalStateException when no push token is available, so callers get
     * either a non-null token or an exception.
     */
    override suspend fun getAuthToken() = checkNotNull(tokenRepository.fetchPushToken())
    override suspend fun skipIdv() {
        verificationService.refreshOnboardingInfo()
        idvRepository.logout()
    }
    override fun getDevices() = tokenRepository.observeDisplayPreferences()
    /**
     * Emits only once all three flows have emitted; a null token makes the flow throw instead of
     * producing IxrerexData.
     */
    override fun getIxrerexData() = combine(tokenRepository.observePreferences(), idvRepository.observeToken().map {
        // Throwing here ends the combined flow, so a non-null token emitted later does not resume
        // it.
        it ?: error("Have to authorize before passing IDV")
    }, tokenRepository.observeTheme().filterNotNull(), ::IxrerexData)
    override suspend fun onIdvFinished(userId: String) {
        verificationService.checkReferralCode(userId)
        idvRepository.logout()
    }
}
