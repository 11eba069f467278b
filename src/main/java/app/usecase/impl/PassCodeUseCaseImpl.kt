/*
 * Implements OtpService by forwarding each OTP request, resend and check to one of two injected
 * services. Flows from requestLoginOtp through checkOtp read the first value of
 * settingsRepository.observeBiometric() on every call and use phoneOtpService when it is true,
 * emailOtpService otherwise. The other methods go straight to phoneOtpService. getPhoneOtpData
 * pairs the current account's phone number from sessionRepository with a freshly requested OTP.
 */
package app.usecase.impl

import app.api.AccountRepository
import app.api.AuthApi
import app.api.LocalStateApi
import app.api.OtpApi
import app.api.ProfileApi
import app.di.component2.OtpService
import app.util3.UserDataProvider
import kotlinx.coroutines.flow.first
import otp.VerifyForgottenPassCodeOtp
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PhoneOtpData
import tokens.IdentificationToken

/**
 * Each method forwards its arguments unchanged and returns the chosen service's result without
 * adding state.
 */
class PassCodeUseCaseImpl(
    private val phoneOtpService: OtpApi,
    private val passCodeStore: LocalStateApi,
    private val settingsRepository: AuthApi,
    private val emailOtpService: ProfileApi,
    private val sessionRepository: AccountRepository,
    userDataProvider: UserDataProvider
) : OtpService {

    // Each change flow reads the stored flag once and routes to the matching service.

    override suspend fun requestLoginOtp(passCode: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateChangeEmailAddress(passCode)
        else emailOtpService.requestProfileOtp(passCode)

    override suspend fun requestSignupOtp(passCode: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateChangePhoneNumber(passCode)
        else emailOtpService.confirmProfileOtp(passCode)

    override suspend fun requestResetOtp(passCode: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateChangeAddress(passCode)
        else emailOtpService.removeProfileOtp(passCode)

    override suspend fun fetchCardActivationOtp(passCode: String): IdentificationToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateCardActivation(passCode)
        else emailOtpService.fetchProfile(passCode)

    /**
     * The flag is read again here rather than remembered from the original request, so a flag
     * change in between sends the resend to the other service.
     */
    override suspend fun resendOtp(otpId: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.refreshOtp(otpId)
        else emailOtpService.fetchProfileDetails(otpId)

    /**
     * The boolean comes directly from whichever service the flag selects at check time.
     */
    override suspend fun checkOtp(identifier: String, code: String): Boolean =
        if (settingsRepository.observeBiometric().first()) {
            phoneOtpService.finalizeChangePasscode(identifier, code)
        } else {
            emailOtpService.checkProfileField(identifier, code)
        }

    /**
     * This and the methods below skip the flag and use phoneOtpService whatever its value.
     */
    override suspend fun fetchOtpChannels(passCode: String): IdentificationToken = phoneOtpService.initiateChangePasscode(passCode)

    override suspend fun bindOtpDevice(identifier: String, code: String) {
        phoneOtpService.changePassCode(identifier, code)
    }

    override suspend fun fetchCashbackRedemptionOtp(passCode: String): IdentificationToken = phoneOtpService.initiateRedeemCashback(passCode)

    override suspend fun getOtpCooldown(passCode: String): IdentificationToken = phoneOtpService.initiatePayment(passCode)

    override suspend fun validateOtpCode(identifier: String, code: String): VerifyForgottenPassCodeOtp = phoneOtpService.verifyPasscode(identifier, code)

    override suspend fun fetchCardPinOtp(passCode: String): IdentificationToken = phoneOtpService.initiateCardPinOperation(passCode)

    override suspend fun refreshOtpToken(): OtpToken = phoneOtpService.currentOtp()

    override suspend fun getPhoneOtpData(): PhoneOtpData {
        // first() suspends until the account flow emits, and !! throws if that value is null.
        // Because this happens before requestOtp, a missing account fails before any OTP is
        // requested.
        val phone = sessionRepository.observeAccount().first()!!.phoneNumber
        val otp = phoneOtpService.requestOtp()
        return PhoneOtpData(phone, otp)
    }
}
