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
 * A true flag routes calls to phoneOtpService and a false one to emailOtpService.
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

    override suspend fun requestLoginOtp(identifier: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateChangeEmailAddress(identifier)
        else emailOtpService.requestProfileOtp(identifier)

    override suspend fun requestSignupOtp(identifier: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateChangePhoneNumber(identifier)
        else emailOtpService.confirmProfileOtp(identifier)

    override suspend fun requestResetOtp(identifier: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateChangeAddress(identifier)
        else emailOtpService.removeProfileOtp(identifier)

    override suspend fun fetchCardActivationOtp(identifier: String): IdentificationToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.initiateCardActivation(identifier)
        else emailOtpService.fetchProfile(identifier)

    override suspend fun resendOtp(identifier: String): OtpToken =
        if (settingsRepository.observeBiometric().first()) phoneOtpService.refreshOtp(identifier)
        else emailOtpService.fetchProfileDetails(identifier)

    /**
     * The flag is read again here, not carried over from the initiating call, so if it changes in
     * between, the code is checked by the other service than the one that issued it.
     */
    override suspend fun checkOtp(identifier: String, code: String): Boolean =
        if (settingsRepository.observeBiometric().first()) {
            phoneOtpService.finalizeChangePasscode(identifier, code)
        } else {
            emailOtpService.checkProfileField(identifier, code)
        }

    /**
     * From here on, calls go to phoneOtpService whatever the flag holds.
     */
    override suspend fun fetchOtpChannels(identifier: String): IdentificationToken = phoneOtpService.initiateChangePasscode(identifier)

    override suspend fun bindOtpDevice(identifier: String, code: String) {
        phoneOtpService.changePassCode(identifier, code)
    }

    override suspend fun fetchCashbackRedemptionOtp(identifier: String): IdentificationToken = phoneOtpService.initiateRedeemCashback(identifier)

    override suspend fun getOtpCooldown(identifier: String): IdentificationToken = phoneOtpService.initiatePayment(identifier)

    override suspend fun validateOtpCode(identifier: String, code: String): VerifyForgottenPassCodeOtp = phoneOtpService.verifyPasscode(identifier, code)

    override suspend fun fetchCardPinOtp(identifier: String): IdentificationToken = phoneOtpService.initiateCardPinOperation(identifier)

    override suspend fun refreshOtpToken(): OtpToken = phoneOtpService.currentOtp()

    /**
     * The phone number comes from the first account emission. first() suspends until one arrives
     * and throws NoSuchElementException if the flow ends empty. It is read before the OTP request,
     * so a failed lookup sends no OTP.
     */
    override suspend fun getPhoneOtpData(): PhoneOtpData {
        val phone = sessionRepository.observeAccount().first()!!.phoneNumber
        val otp = phoneOtpService.requestOtp()
        return PhoneOtpData(phone, otp)
    }
}
