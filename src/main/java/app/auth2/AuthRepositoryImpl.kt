/*
 * Implements the authentication API by forwarding OTP, email, passcode and onboarding calls to
 * AuthNetworkStorage, and by saving any tokens the server returns through TokenStore. Passcodes
 * and passwords are hashed together with the device id before they are sent. The reactive getters
 * all start from the stored access token and derive login state, the user id and the onboarding
 * step from it, so every stream changes as soon as new tokens are saved. Two values live only in
 * this instance's memory: the wrong-passcode counter and the residence country chosen last.
 */
package app.auth2

import android.content.Context
import app.api.AuthApi
import app.dto.auth.UpdateCitizenshipsDto
import app.dto.auth.UpdateDto
import app.session.token.RefreshTokenReader
import app.session.token.TokenStore
import app.util2.HashCoroutine
import data.preference.DevicePreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import lockout.BlockStatus
import onboarding.OnboardingStatus
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PassCode
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.exeption.api.auth.WrongPasscodeException
import tech.prirelix.global.domain.exeption.api.auth.base.AuthException
import tokens.Token

/**
 * Each network call that yields a Token ends by calling storeTokens, so TokenStore is the single
 * place where login state changes.
 */
internal class AuthRepositoryImpl(
    context: Context,
    val tokenDecoder: TokenDecoder,
    val authNetworkStorage: AuthNetworkStorage,
    val tokenStore: TokenStore,
    val devicePreference: DevicePreference,
) : AuthApi {
    /**
     * Counts consecutive WrongPasscodeException failures in registerDevice. It is not persisted,
     * so it starts again at zero with each new instance.
     */
    private val attemptCounter = IntBox()

    override suspend fun requestLoginOtp(phone: String): OtpToken {
        return authNetworkStorage.rebindByPhoneResendOtp(phone)
    }

    override suspend fun requestSignupOtp() = authNetworkStorage.signUpResentMobileOtp()

    override suspend fun verifyLoginOtp(phone: String, otp: String) =
        authNetworkStorage.signUpAssignPhoneNumber(phone, otp)

    /**
     * Only the old password goes through HashCoroutine, salted with the device id; newPassword is
     * passed on as given, and the tokens returned are saved.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        val deviceId = devicePreference.getDeviceId()
        val hashedOld = withContext(Dispatchers.IO) { HashCoroutine(oldPassword, deviceId).convertToHash() }
        val tokens = authNetworkStorage.rebindFinalize(deviceId, hashedOld, newPassword)
        tokens.storeTokens()
    }

    /**
     * Emits false for both a missing and a blank token, so an empty string saved as the access
     * token counts as logged out.
     */
    override fun observeLoggedIn() = tokenStore.observeAccessToken().map { token ->
        !token.isNullOrBlank()
    }

    /**
     * Emits the userId decoded from the access token, or null when there is no token or when
     * parseToken returns null.
     */
    override fun observeToken(): Flow<String?> = tokenStore.observeAccessToken().map {
        if (it == null) {
            null
        } else {
            tokenDecoder.parseToken(it)?.userId
        }
    }

    override suspend fun updateConsent(
        email: String,
        marketingOptInAgreed: Boolean,
        wittyTncAgreed: Boolean,
        visaTncAgreed: Boolean,
    ) {
        // The wittyTncAgreed argument is sent in the appTncAgreed field of the DTO.
        authNetworkStorage.authService.updateOnboarding(
            UpdateDto(
                email = email,
                marketingOptInAgreed = marketingOptInAgreed,
                visaTncAgreed = visaTncAgreed,
                appTncAgreed = wittyTncAgreed
            )
        )
    }

    /**
     * Hashes the passcode with the device id off the main thread, then logs in. Only a successful
     * login resets the counter and saves the tokens; any exception other than
     * WrongPasscodeException propagates without touching the counter.
     */
    override suspend fun registerDevice(passCode: String) {
        val deviceId = devicePreference.getDeviceId()
        val hashedPass = withContext(Dispatchers.IO) { HashCoroutine(passCode, deviceId).convertToHash() }
        val token = try {
            authNetworkStorage.loginWithPasscode(deviceId, hashedPass)
        } catch (notValidPassword: WrongPasscodeException) {
            // Each consecutive wrong passcode escalates the block status
            attemptCounter.counter++
            throw WrongPasscodeException(
                block = when {
                    // The counter is incremented before this check, so failures 1 and 2 give NONE,
                    // 3 gives TEMPORARY_BLOCK, 4 gives LAST_ATTEMPT_LEFT, and 5 or more give
                    // BLOCK.
                    attemptCounter.counter < 3 -> BlockStatus.NONE
                    attemptCounter.counter < 4 -> BlockStatus.TEMPORARY_BLOCK
                    attemptCounter.counter < 5 -> BlockStatus.LAST_ATTEMPT_LEFT
                    else -> BlockStatus.BLOCK
                }
            )
        }
        // Runs only when loginWithPasscode returned, so the next wrong passcode is counted from 1
        // again.
        attemptCounter.counter = 0
        token.storeTokens()
    }

    /**
     * Recomputes the onboarding step each time the access token changes, using the stage names
     * decoded from it.
     */
    override fun observeSession(): Flow<OnboardingStatus> =
        tokenStore.observeAccessToken().map {
            if (it == null) {
                OnboardingStatus.NOT_STARTED
            } else {
                // Strings without a match become UNKNOWN, which no branch below checks for. A
                // token that cannot be parsed, or one with no stages, gives an empty list.
                val stages = tokenDecoder.parseToken(it)?.stages?.map { stage ->
                    when (stage) {
                        "LEAD_INITIALIZED" -> OnboardingStage.LEAD_INITIALIZED
                        "CUSTOMER_REJECTED" -> OnboardingStage.CUSTOMER_REJECTED
                        "PROSPECT_APPLICATION_CREATED" -> OnboardingStage.PROSPECT_APPLICATION_CREATED
                        "LEAD_CREATED" -> OnboardingStage.LEAD_CREATED
                        "PROSPECT_IDV_COMPLETED" -> OnboardingStage.PROSPECT_IDV_COMPLETED
                        "PROSPECT_VERIFICATION_STARTED" -> OnboardingStage.PROSPECT_VERIFICATION_STARTED
                        "CUSTOMER_CREATED" -> OnboardingStage.CUSTOMER_CREATED
                        "PROSPECT_PERSONAL_DETAIL_COMPLETED" -> OnboardingStage.PROSPECT_PERSONAL_DETAIL_COMPLETED
                        "PROSPECT_NAME_CREATED" -> OnboardingStage.PROSPECT_NAME_CREATED
                        "CUSTOMER_APPROVED" -> OnboardingStage.CUSTOMER_APPROVED
                        "CUSTOMER_CLOSED" -> OnboardingStage.CUSTOMER_CLOSED
                        "PROSPECT_ADDRESS_DETAILS_ADDED" -> OnboardingStage.PROSPECT_ADDRESS_ADDED
                        "PROSPECT_DOCUMENT_PROCESSING_DONE" -> OnboardingStage.PROSPECT_DOCUMENT_PROCESSING_DONE
                        "PROSPECT_TNC_COMPLETED" -> OnboardingStage.PROSPECT_TNC_COMPLETED
                        "PROSPECT_PERSONAL_DETAILS_ADDED" -> OnboardingStage.UNKNOWN
                        "PROSPECT_FINANCIAL_DETAIL_COMPLETED" -> OnboardingStage.PROSPECT_FINANCIAL_DETAIL_COMPLETED
                        "PROSPECT_CREATED" -> OnboardingStage.PROSPECT_CREATED
                        else -> OnboardingStage.UNKNOWN
                    }
                } ?: emptyList()
                // Branch order matters because the first match wins. The end states closed,
                // created, approved and rejected are checked before any prospect step, so a token
                // holding both CUSTOMER_CLOSED and CUSTOMER_CREATED yields USER_CLOSED.
                when {
                    stages.isEmpty() -> OnboardingStatus.NOT_STARTED
                    stages.contains(OnboardingStage.CUSTOMER_CLOSED) -> OnboardingStatus.USER_CLOSED
                    stages.contains(OnboardingStage.CUSTOMER_CREATED) -> OnboardingStatus.FINISHED
                    stages.contains(OnboardingStage.CUSTOMER_APPROVED) -> OnboardingStatus.APPROVED
                    stages.contains(OnboardingStage.CUSTOMER_REJECTED) -> OnboardingStatus.REJECTED
                    // The lead and prospect stages must all be present together. A token with
                    // LEAD_INITIALIZED and LEAD_CREATED but no PROSPECT_CREATED still reports
                    // NOT_STARTED.
                    !(stages.contains(OnboardingStage.LEAD_INITIALIZED) &&
                            stages.contains(OnboardingStage.LEAD_CREATED) &&
                            stages.contains(OnboardingStage.PROSPECT_CREATED)) -> OnboardingStatus.NOT_STARTED

                    // The name comes before the identity check.
                    !stages.contains(OnboardingStage.PROSPECT_NAME_CREATED) -> OnboardingStatus.PROSPECT_NAME

                    (stages.contains(OnboardingStage.PROSPECT_VERIFICATION_STARTED) &&
                            !stages.contains(OnboardingStage.PROSPECT_IDV_COMPLETED)) ->
                        OnboardingStatus.PROSPECT_KYC_STARTED

                    // This is reached when verification has not started and IDV is not done. For
                    // example, stages with the three lead stages and PROSPECT_NAME_CREATED, and
                    // nothing else, give PROSPECT_KYC.
                    !stages.contains(OnboardingStage.PROSPECT_IDV_COMPLETED) ->
                        OnboardingStatus.PROSPECT_KYC

                    !stages.contains(OnboardingStage.PROSPECT_ADDRESS_ADDED) ->
                        OnboardingStatus.PROSPECT_PERSONAL_DETAILS_ADDRESS

                    !stages.contains(OnboardingStage.PROSPECT_PERSONAL_DETAIL_COMPLETED) ->
                        OnboardingStatus.PROSPECT_PERSONAL_DETAILS_TAXES

                    !stages.contains(OnboardingStage.PROSPECT_FINANCIAL_DETAIL_COMPLETED) ->
                        OnboardingStatus.PROSPECT_FINANCIAL_DETAILS


                    // Once IDV, address, personal and financial details are all present, the steps
                    // after this depend only on the TnC and application stages.
                    stages.contains(OnboardingStage.PROSPECT_FINANCIAL_DETAIL_COMPLETED) &&
                            !stages.contains(OnboardingStage.PROSPECT_TNC_COMPLETED) ->
                        OnboardingStatus.PROSPECT_WAIT_TIN
                    // TnC completed without PROSPECT_APPLICATION_CREATED falls through to the else
                    // branch and gives PROSPECT_TNC.
                    stages.contains(OnboardingStage.PROSPECT_TNC_COMPLETED) &&
                            stages.contains(OnboardingStage.PROSPECT_APPLICATION_CREATED) ->
                        OnboardingStatus.WAITING

                    else -> OnboardingStatus.PROSPECT_TNC
                }
            }
        }


    /**
     * Set only by saveCountries. observeCountry wraps the value current at the moment it is called
     * in a one-shot flow, so a collector does not see later changes.
     */
    private var selectedCountry: Country? = null
    override fun observeCountry(): Flow<Country?> {
        return flowOf(selectedCountry)
    }

    override suspend fun saveCountries(
        primaryNationality: Country,
        residenceCountry: Country,
        birthCountry: Country,
        citizenship: Country?,
    ) {
        // The residence country is stored locally only after this call returns, so a failing
        // request leaves selectedCountry unchanged. A null citizenship is sent as an empty list.
        authNetworkStorage.authService.getCountryInfo(
            UpdateCitizenshipsDto(
                primaryNationality = primaryNationality.code,
                residenceCountry = residenceCountry.code,
                birthCountry = birthCountry.code,
                citizenships = citizenship?.let { listOf(it.code) } ?: emptyList()
            )
        )
        selectedCountry = residenceCountry
    }

    override suspend fun requestEmailRebind(email: String) =
        authNetworkStorage.rebindInitiate(email)

    override suspend fun verifyEmailOtp(otpId: String, code: String) =
        authNetworkStorage.signUpVerifyEmail(otpId, code)

    override suspend fun resendEmailOtp(otpId: String) =
        authNetworkStorage.signUpResendEmailOtp(otpId)

    override suspend fun verifyRebindEmailOtp(otpId: String, code: String) =
        authNetworkStorage.rebindVerifyEmail(otpId, code)

    override suspend fun generatePassCode(phone: String, otp: String) =
        authNetworkStorage.rebindByPhoneVerify(phone, otp)

    /**
     * Hashes the passcode with the device id in the same way as registerDevice, then saves the
     * tokens returned by signUp.
     */
    override suspend fun verifyPassCode(passCode: PassCode) {
        val deviceId = devicePreference.getDeviceId()
        val hashedPass = withContext(Dispatchers.IO) { HashCoroutine(passCode.passCode, deviceId).convertToHash() }
        authNetworkStorage.signUp(deviceId, hashedPass).storeTokens()
    }

    override suspend fun resetPassword(phone: String, code: String) {
        // The arguments are passed to signUpVerifyPhoneNumber in reverse order: code first, then
        // phone.
        authNetworkStorage.signUpVerifyPhoneNumber(code, phone).storeTokens()
    }

    /**
     * Emits true only while the derived onboarding status is FINISHED.
     */
    override fun observeBiometric(): Flow<Boolean> =
        observeSession().map {
            it == OnboardingStatus.FINISHED
        }

    override suspend fun logout() {
        // Reads the stored refresh token once. If none is present it throws AuthException before
        // any network call; otherwise the tokens returned by refreshToken are saved.
        val refreshToken = tokenStore.dataStore.observe(RefreshTokenReader).first()
            ?: throw AuthException()
        authNetworkStorage.refreshToken(refreshToken).storeTokens()
    }

    /**
     * The push token may be null and is passed through unchanged together with the device id. The
     * tokens returned are saved.
     */
    override suspend fun updatePushToken(pushToken: String?) {
        val deviceId = devicePreference.getDeviceId()
        val tokens = authNetworkStorage.signUpInitiate(deviceId, pushToken)
        tokens.storeTokens()
    }

    /**
     * This is a member extension, so it can only be called inside this class. It writes both
     * tokens at once, which triggers every observer built on observeAccessToken.
     */
    suspend fun Token.storeTokens() {
        tokenStore.saveTokens(accessToken, refreshToken)
    }
}
