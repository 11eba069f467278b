/*
 * Implements OtpApi over two network storages, turning a secret entered by the user into a hash
 * that is sent to the server. Most initiate methods follow one pattern: read the device id, hash
 * the secret together with that id on the IO dispatcher, then send both to passcodeNetworkStorage
 * to get an OTP or identification token. The finishing steps login1Factor and changePassCode write
 * the returned access and refresh tokens to the token store, replacing the stored session. The
 * forgotten-passcode storage handles starting, verifying and completing the forgotten-passcode
 * flow.
 */
package app.passcode

import app.api.OtpApi
import app.session.token.TokenStore
import app.util2.HashCoroutine
import auth.OtpDto
import data.preference.DevicePreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import otp.VerifyForgottenPassCodeOtp
import pincode.PinCodeChangeDto
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.exeption.api.auth.WrongPasscodeException
import tokens.IdentificationToken

/**
 * Holds no mutable state of its own; all session state lives in tokenStore and the device id in
 * devicePreference.
 */
class PassCodeRepositoryImpl(
    private val passcodeNetworkStorage: PasscodeNetworkStorage,
    private val tokenStore: TokenStore,
    private val devicePreference: DevicePreference,
    private val forgottenPasscodeNetworkStorage: ForgottenPasscodeNetworkStorage
    ) : OtpApi {

    /**
     * requestOtp and currentOtp make the same network call, so either one starts a new
     * forgotten-passcode exchange.
     */
    override suspend fun requestOtp(): OtpToken = forgottenPasscodeNetworkStorage.initializeForgottenPasscode()

    /**
     * Only otpResult is hashed; otpChecker is sent unchanged. Tokens are saved only after the
     * network call returns, so if it throws, the stored tokens stay as they were.
     */
    suspend fun login1Factor(otpResult: String, otpChecker: String) {
        val deviceId = devicePreference.getDeviceId()
        // The device id is read once and used both as hash input and as a request argument, so the
        // two always match.
        val hash4 = withContext(Dispatchers.IO) { HashCoroutine(otpResult, deviceId).convertToHash() }

        val tokens = passcodeNetworkStorage.finalizeChangePasscode(otpChecker, deviceId, hash4)
        tokenStore.saveTokens(tokens.accessToken, tokens.refreshToken)
    }

    override suspend fun initiateChangeEmailAddress(target: String): OtpToken {
        val deviceId = devicePreference.getDeviceId()
        val hash1 = withContext(Dispatchers.IO) { HashCoroutine(target, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateChangeEmailAddress(deviceId, hash1)
    }


    override suspend fun currentOtp(): OtpToken = forgottenPasscodeNetworkStorage.initializeForgottenPasscode()

    override suspend fun initiateChangeAddress(target: String): OtpToken {
        val deviceId = devicePreference.getDeviceId()
        val hash2 = withContext(Dispatchers.IO) { HashCoroutine(target, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateChangeAddress(deviceId, hash2)
    }

    override suspend fun initiateChangePasscode(target: String): IdentificationToken {
        val deviceId = devicePreference.getDeviceId()
        val hash8 = withContext(Dispatchers.IO) { HashCoroutine(target, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateChangePasscode(deviceId, hash8)
    }

    override suspend fun initiateChangePhoneNumber(target: String): OtpToken {
        val deviceId = devicePreference.getDeviceId()
        val hash3 = withContext(Dispatchers.IO) { HashCoroutine(target, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateChangePhoneNumber(deviceId, hash3)
    }

    /**
     * Sends the given token as it is, with no hashing and no device id.
     */
    override suspend fun refreshOtp(t: String): OtpToken {
        return passcodeNetworkStorage.resendOtpCode(t)
    }


    /**
     * Only WrongPasscodeException becomes false; any other exception propagates. True means the
     * new tokens were already saved by login1Factor.
     */
    override suspend fun finalizeChangePasscode(otpResult: String, target2: String): Boolean {
        return try {
            login1Factor(otpResult, target2)

            true
        } catch (e: WrongPasscodeException) {
            false
        }
    }

    override suspend fun initiateCardPinOperation(target10: String): IdentificationToken {
        val deviceId = devicePreference.getDeviceId()
        val hash10 = withContext(Dispatchers.IO) { HashCoroutine(target10, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateCardPinOperation(deviceId, hash10)
    }


    /**
     * Hashes target3 but sends otpResult unchanged inside PinCodeChangeDto, through the
     * forgotten-passcode storage rather than passcodeNetworkStorage, then saves the returned
     * tokens.
     */
    override suspend fun changePassCode(otpResult: String, target3: String) {
        val deviceId = devicePreference.getDeviceId()
        val hash2 = withContext(Dispatchers.IO) { HashCoroutine(target3, deviceId).convertToHash() }

        val tokens = forgottenPasscodeNetworkStorage.finalizeChangePassCode(
            PinCodeChangeDto(otpResult, deviceId, hash2)
        )
        tokenStore.saveTokens(tokens.accessToken, tokens.refreshToken)
    }

    override suspend fun initiateCardActivation(target4: String): IdentificationToken {
        val deviceId = devicePreference.getDeviceId()
        val hash5 = withContext(Dispatchers.IO) { HashCoroutine(target4, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateCardActivation(deviceId, hash5)
    }

    /**
     * Uses the same hash pattern as the other initiate methods, but calls payIdentificationToken
     * on the storage.
     */
    override suspend fun initiatePayment(target7: String): IdentificationToken {
        val deviceId = devicePreference.getDeviceId()
        val hash9 = withContext(Dispatchers.IO) { HashCoroutine(target7, deviceId).convertToHash() }

        return passcodeNetworkStorage.payIdentificationToken(deviceId, hash9)
    }

    override suspend fun initiateRedeemCashback(target12: String): IdentificationToken {
        val deviceId = devicePreference.getDeviceId()
        val hash1 = withContext(Dispatchers.IO) { HashCoroutine(target12, deviceId).convertToHash() }

        return passcodeNetworkStorage.initiateRedeemCashback(deviceId, hash1)
    }

    /**
     * Sends both values unhashed and without the device id, then wraps the response; nothing is
     * written to the token store here.
     */
    override suspend fun verifyPasscode(target13: String, otpResult1: String): VerifyForgottenPassCodeOtp {
        val tokens = forgottenPasscodeNetworkStorage.verifyForgottenPasscode(
            OtpDto(otpResult1, target13)
        )
        return VerifyForgottenPassCodeOtp(tokens)
    }
}
