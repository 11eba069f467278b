/*
 * Turns installation-based one-factor credentials into auth tokens by calling remote endpoints.
 * One Retrofit instance yields four service interfaces, and each suspend method sends one request
 * and passes the raw response through one of three mappers. Most methods send a
 * LoginByOneFactorDto built from installationId and hash. None of them catch errors, so network or
 * mapping failures reach the caller.
 */
package app.passcode

import api.CardsApi
import api.CashbackApi
import api.CustomerApi
import api.PaymentApi
import app.dto.auth.LoginByOneFactorDto
import app.mapper.EntityMapper
import app.mapper.OtpTokenMapper
import app.mapper.ResponseMapper
import tech.prirelix.global.domain.entity.auth.OtpToken
import tokens.IdentificationToken
import tokens.Token
import retrofit2.Retrofit

/**
 * The Retrofit instance is used only during construction to build the services below.
 */
class PasscodeNetworkStorage(serviceLocator: Retrofit,
                             val cardResultMapper: EntityMapper,
                             val otpResultMapper: OtpTokenMapper,
                             val passcodeResultMapper: ResponseMapper) {

    /**
     * Each service proxy is created once per instance and reused by every call.
     */
    val identificationService = serviceLocator.create(PaymentApi::class.java)
    val passcodeService = serviceLocator.create(CustomerApi::class.java)
    val cardService = serviceLocator.create(CashbackApi::class.java)
    val cardPinService = serviceLocator.create(CardsApi::class.java)

    /**
     * The three initiateChange methods differ only in the literal passed to initiateUpdate, and
     * all map the result through otpResultMapper.
     */
    suspend fun initiateChangePhoneNumber(installationId: String, hash: String): OtpToken =
            otpResultMapper.map(passcodeService.initiateUpdate(LoginByOneFactorDto(installationId, hash), "PHONE"))


    suspend fun initiateChangeAddress(installationId: String, hash: String): OtpToken =
            otpResultMapper.map(passcodeService.initiateUpdate(LoginByOneFactorDto(installationId, hash), "ADDRESS"))


    suspend fun initiateChangeEmailAddress(installationId: String, hash: String): OtpToken =
            otpResultMapper.map(passcodeService.initiateUpdate(LoginByOneFactorDto(installationId, hash), "EMAIL"))


    /**
     * cardResultMapper is shared with the payment, cashback, activation and PIN calls, so all of
     * them yield an IdentificationToken.
     */
    suspend fun initiateChangePasscode(installationId: String, hash: String): IdentificationToken =
            cardResultMapper.map(passcodeService.initiateChangePasscode(LoginByOneFactorDto(installationId, hash)))


    /**
     * Only this call adds the otp, sending a PasscodeChangeRequest, and only it uses
     * passcodeResultMapper.
     */
    suspend fun finalizeChangePasscode(installationId: String, hash: String, otp: String): Token =
            passcodeResultMapper.map(passcodeService.finalizeChangePasscode(PasscodeChangeRequest(installationId, hash, otp)))


    suspend fun payIdentificationToken(installationId: String, hash: String): IdentificationToken =
            cardResultMapper.map(identificationService.generateIdentificationToken(LoginByOneFactorDto(installationId, hash)))


    suspend fun initiateRedeemCashback(installationId: String, hash: String): IdentificationToken =
            cardResultMapper.map(cardService.initiateCashbackRedeem(LoginByOneFactorDto(installationId, hash)))

    suspend fun initiateCardActivation(installationId: String, hash: String): IdentificationToken =
            cardResultMapper.map(passcodeService.initiateActivateCard(LoginByOneFactorDto(installationId, hash)))


    /**
     * Only this call sends no hash and passes installationId alone.
     */
    suspend fun resendOtpCode(installationId: String): OtpToken =
            otpResultMapper.map(passcodeService.resendOtp(installationId))

    suspend fun initiateCardPinOperation(installationId: String, hash: String): IdentificationToken =
            cardResultMapper.map(cardPinService.initiateUpdatePin(LoginByOneFactorDto(installationId, hash)))
}
