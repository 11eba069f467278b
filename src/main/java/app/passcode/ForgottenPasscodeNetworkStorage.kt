/*
 * Wraps the forgotten-passcode endpoints of PasscodeApi as suspend calls. The API proxy is created
 * once from the Retrofit instance at construction. Initiation maps its response to an OtpToken,
 * and finalization maps its response to a Token through the ResponseMapper.
 */
package app.passcode

import app.mapper.OtpTokenMapper
import app.mapper.ResponseMapper
import api.PasscodeApi
import auth.OtpDto
import pincode.PinCodeChangeDto
import tokens.Token
import tech.prirelix.global.domain.entity.auth.OtpToken
import retrofit2.Retrofit

class ForgottenPasscodeNetworkStorage(
    serviceLocator: Retrofit,
    private val otpMapper: OtpTokenMapper,
    private val passCodeMapper: ResponseMapper
) {

    private val forgottenPasscodeApi = serviceLocator.create(PasscodeApi::class.java)

    suspend fun finalizeChangePassCode(
        pinCodeChangeDto: PinCodeChangeDto
    ): Token {
        return passCodeMapper.map(forgottenPasscodeApi.finalizeChangePasscode(pinCodeChangeDto))
    }

    suspend fun initializeForgottenPasscode(): OtpToken {
        return otpMapper.map(forgottenPasscodeApi.initiateForgottenPasscode())
    }

    suspend fun verifyForgottenPasscode(otpDto: OtpDto): String {
        val responseDto = forgottenPasscodeApi.verifyForgottenPasscode(otpDto)
        // Verification returns only the identificationToken, and the other response fields are
        // dropped.
        return responseDto.identificationToken
    }

}
