/*
 * Implements AuthService by delegating to the auth, local-state, sync, system, session and image
 * repositories, with little logic of its own. Most methods pass their arguments straight through,
 * sometimes to a repository method with a different name. logout calls four collaborators in a
 * fixed order. signUpInitiate reads a uri from ImageRepository and keeps one path segment only
 * when the validator accepts it as a referral link. It then hands that value, possibly null, to
 * updatePushToken. observeAuthFailure turns the logged-in flow into a signal that fires only on
 * later drops to false.
 */
package app.usecase.impl

import app.api.AuthApi
import app.api.ImageRepository
import app.api.LocalStateApi
import app.api.SessionApi
import app.api.SyncApi
import app.api.SystemApi
import app.di.component2.AuthService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PassCode
import tech.prirelix.global.domain.entity.country.Country
import validation.ReferralLinkValidator

class AuthUseCaseImpl(
    private val authRepository: AuthApi,
    private val sessionManager: LocalStateApi,
    private val deviceRepository: SyncApi,
    private val profileRepository: SystemApi,
    private val deepLinkRepository: ImageRepository,
    private val appDataRepository: SessionApi,
    private val deepLinkValidator: ReferralLinkValidator,
) : AuthService {

    override suspend fun verifyLoginOtp(number: String): OtpToken =
        authRepository.requestLoginOtp(number)

    override suspend fun refreshAuthToken(): OtpToken =
        authRepository.requestSignupOtp()

    override suspend fun loginWithEmail(email: String, password: String): OtpToken =
        authRepository.verifyLoginOtp(email, password)

    override suspend fun updatePassword(
        verificationToken: String,
        password: String,
    ) = authRepository.changePassword(verificationToken, password)

    override fun observeLoggedIn(): Flow<Boolean> = authRepository.observeLoggedIn()

    override suspend fun updateProfileFlags(
        email: String,
        transactional: Boolean,
        marketing: Boolean,
        analyticsResults: Boolean,
    ) {
        authRepository.updateConsent(email, transactional, marketing, analyticsResults)
    }

    override fun clearSession() {
        sessionManager.clearLocalState()
    }

    override suspend fun unlinkDevice(passCode: String) {
        authRepository.registerDevice(passCode)
    }

    /**
     * The steps run one after another, so if one throws, the later steps are skipped; for example,
     * a failing syncAll leaves onboarding, cache and session untouched.
     */
    override suspend fun logout() {
        deviceRepository.syncAll()
        sessionManager.markOnboardingDone()
        profileRepository.clearCache()
        appDataRepository.restoreSession()
    }

    override fun observeBiometricEnabled(): Flow<Boolean> = sessionManager.observeFirstLaunch()

    override suspend fun updateLocaleCountries(
        residencyCountry: Country,
        companyCountry: Country,
        calraTorCountry: Country,
        destinationCountry: Country?,
    ) {
        // A null destinationCountry is passed on unchanged.
        authRepository.saveCountries(
            residencyCountry,
            companyCountry,
            calraTorCountry,
            destinationCountry
        )
    }

    override suspend fun requestEmailRebind(email: String): EmailOtpRebindToken {
        return authRepository.requestEmailRebind(email)
    }

    override suspend fun exchangeEmailToken(value: String, email: String): String {
        return authRepository.generatePassCode(value, email)
    }

    /**
     * Exceptions from verification reach the caller; there is no other result.
     */
    override suspend fun verifyPassCode(code: PassCode) {
        return authRepository.verifyPassCode(code)
    }

    override fun observeCurrentCountry(): Flow<Country?> = authRepository.observeCountry()

    override suspend fun signUpInitiate() {
        // When pickImage returns null or the validator rejects the uri, the safe-call chain yields
        // null, and updatePushToken receives null.
        val uri = deepLinkRepository.pickImage()
        // second path segment of a referral link, null otherwise
        val deepLinkValue =
            uri?.takeIf { deepLinkValidator.isReferralLink(it) }?.pathSegments?.get(1)
        // Example: an accepted uri with path /r/ABC has pathSegments [r, ABC], so ABC is passed;
        // get(1) needs at least two segments.
        authRepository.updatePushToken(deepLinkValue)
    }

    override suspend fun linkEmail(value: String, email: String) {
        authRepository.resetPassword(value, email)
    }

    /**
     * Example: the states true, true, false, false, true, false become true, false, true, false
     * after distinctUntilChanged. drop(1) discards the state seen at subscription, leaving false,
     * true, false. The filter then emits false twice.
     */
    override fun observeAuthFailure(): Flow<Boolean> =
        authRepository.observeLoggedIn().distinctUntilChanged().drop(1).filter { !it }

    override suspend fun verifyEmailOtp(otpId: String, code: String) =
        authRepository.verifyEmailOtp(otpId, code)

    override suspend fun resendEmailOtp(otpId: String): OtpToken =
        authRepository.resendEmailOtp(otpId)

    override suspend fun verifyRebindEmailOtp(otpId: String, code: String): EmailOtpRebindToken =
        authRepository.verifyRebindEmailOtp(otpId, code)
}
