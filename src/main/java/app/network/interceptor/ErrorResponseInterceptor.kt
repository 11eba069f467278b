/*
 * Turns failed HTTP responses into typed domain exceptions and DNS lookup failures into
 * ConnectionException, while successful responses pass through untouched. intercept runs the rest
 * of the chain, then handleErrorResponse peeks at the body, tries to read it as an ErrorDto with
 * the injected Gson, and chooses an exception in three steps: by the DTO's error code, then by
 * whether any DTO was read, then by HTTP status. attachRestStackTrace puts the request path and
 * status code at the top of the exception's stack trace before it is thrown, so logs show which
 * call failed.
 */
package app.network.interceptor

import app.errors.ErrorDto
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import tech.prirelix.global.domain.exeption.api.ConnectionException
import tech.prirelix.global.domain.exeption.api.OtpAttemptException
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.exeption.api.ServerException
import tech.prirelix.global.domain.exeption.api.auth.AccessSessionExpiredException
import tech.prirelix.global.domain.exeption.api.auth.WrongPasscodeException
import tech.prirelix.global.domain.exeption.api.auth.base.AuthException
import tech.prirelix.global.domain.exeption.business.CardOrderIncorrectCountryException
import tech.prirelix.global.domain.exeption.business.CardOrderInsufficientFundsException
import tech.prirelix.global.domain.exeption.business.CardRemind3DSLimitReachedException
import tech.prirelix.global.domain.exeption.business.CardSetPinLimitReachedException
import tech.prirelix.global.domain.exeption.business.ContentNotReadyException
import tech.prirelix.global.domain.exeption.business.TelbeRoException
import tech.prirelix.global.domain.exeption.business.DuplicatedDataException
import tech.prirelix.global.domain.exeption.business.DuplicatedUserException
import tech.prirelix.global.domain.exeption.business.EntityNotFoundException
import tech.prirelix.global.domain.exeption.business.StudentApplicationNotFoundException
import tech.prirelix.global.domain.exeption.business.TransferWiseAccountNotFoundException
import tech.prirelix.global.domain.exeption.business.UnsupportedResidenceCountryException
import tech.prirelix.global.domain.exeption.business.fx.InsufficientBalanceException
import java.net.UnknownHostException

class ErrorResponseInterceptor(
    private val gson: Gson,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Exceptions thrown by handleErrorResponse also reach the catch below and are rethrown
        // unchanged, because only UnknownHostException is converted.
        return try {
            val response = chain.proceed(request)
            handleErrorResponse(response)
            response
        } catch (throwable: Throwable) {
            when (throwable) {
                is UnknownHostException -> {
                    throw ConnectionException(throwable = throwable)
                }
                else -> throw throwable
            }
        }

    }

    private fun handleErrorResponse(response: Response): Response {

        // peekBody copies at most MAX_PEEK_RESPONSE_SIZE bytes without consuming the real body, so
        // callers can still read the full response after this check.
        val bodyBuffer =
            response.peekBody(MAX_PEEK_RESPONSE_SIZE).string()
        val code = response.code

        if (response.isSuccessful)
            return response
        else {

            // A body that is not valid JSON, or that does not fit ErrorDto, makes Gson throw; the
            // catch turns that into a null DTO, so status-code handling still runs.
            val errorDto: ErrorDto? = try {
                gson.fromJson(bodyBuffer, ErrorDto::class.java)
                    .takeIf {
                        it?.error != null ||
                                it?.detail != null ||
                                it?.message != null
                    }
            } catch (e: Throwable) {
                null
            }

            // Matches the backend error code exactly; for example "gtw-expired-token" gives
            // AccessSessionExpiredException. Both "cis-unauthorized" and "gtw-bad_credentials"
            // give WrongPasscodeException. An unknown or null code gives null, which moves on to
            // the fallback below.
            val exception = when (errorDto?.error) {
                ERROR_RENEW_PINCODE -> WrongPasscodeException()
                ERROR_RESEND_OTP -> OtpResendException()
                ERROR_INSUFFICIENT_BALANCE -> InsufficientBalanceException()
                ERROR_REMIND_3DS_LIMIT -> CardRemind3DSLimitReachedException()
                ERROR_NOT_READY_YET -> ContentNotReadyException()
                ERROR_ENTITY_NOT_FOUND -> EntityNotFoundException()
                ERROR_DUPLICATED_USER -> DuplicatedUserException()
                ERROR_OTP_ATTEMPT -> OtpAttemptException()
                ERROR_INCORRECT_CREDENTIALS -> AuthException()
                ERROR_CARD_SETUP_PIN_LIMIT -> CardSetPinLimitReachedException()
                ERROR_TOKEN_EXPIRED -> AccessSessionExpiredException()
                ERROR_CUSTOMER_CLOSED -> TelbeRoException()
                ERROR_APPLICATION_NOT_FOUND -> StudentApplicationNotFoundException()
                ERROR_DUPLICATED_CONSENT -> DuplicatedDataException()
                ERROR_CARD_ORDER_INSUFFICIENT_FUNDS -> CardOrderInsufficientFundsException()
                ERROR_INCORRECT_COUNRY_FOR_CARD -> CardOrderIncorrectCountryException()
                ERROR_TW_ACCOUNT_NOT_FOUND -> TransferWiseAccountNotFoundException()
                ERROR_UNSUPPORTED_COUNTRY -> UnsupportedResidenceCountryException()
                ERROR_BAD_CREDENTIALS -> WrongPasscodeException()
                ERROR_JWT_NOT_VALID -> AuthException()
                else -> null
            }?.apply {
                attachRestStackTrace(response.request.url.encodedPath, this, code)
            } ?: when {
                errorDto != null -> {
                    // Prefers message and falls back to detail. For example, message null and
                    // detail "limit" gives "limit"; message "" and detail null gives "".
                    val msg = if (errorDto.message.isNullOrEmpty()) errorDto.detail ?: "" else errorDto.message.orEmpty()
                    val desc = "code: $code body: $errorDto"
                    ServerApiException(code, msg, desc).apply {
                        attachRestStackTrace(response.request.url.encodedPath, this, code)
                    }
                }

                // With no DTO, any status other than 401 or 403 becomes ServerException, whose
                // text holds the code and the raw peeked body, e.g. "code: 404 body: Not Found".
                code == 401 || code == 403 -> AuthException()
                code == 500 -> ServerException(buildErrorMessage(code, bodyBuffer, errorDto))
                else -> ServerException(buildErrorMessage(code, bodyBuffer, errorDto))
            }

            attachRestStackTrace(response.request.url.encodedPath, exception, code)
            throw exception
        }
    }

    //adds rest call as first item of the stack trace
    private fun attachRestStackTrace(url: String, exception: Throwable, responseCode: Int) {
        val element = StackTraceElement("REST=$url", "", "", responseCode)
        exception.stackTrace =
            exception.stackTrace.toMutableList().apply { add(0, element) }.toTypedArray()
    }


    /**
     * Shows the parsed DTO when there is one; otherwise it shows the raw body text.
     */
    private fun buildErrorMessage(code: Int, body: String, errorDto: ErrorDto?) =
        "code: $code body: ${errorDto ?: body}"


    companion object {
        /**
         * 1024 * 1024 = 1,048,576 bytes, so only the first MiB of an error body is inspected.
         */
        const val MAX_PEEK_RESPONSE_SIZE = 1024 * 1024L

        const val ERROR_RENEW_PINCODE = "cis-unauthorized"
        const val ERROR_RESEND_OTP = "cis-otp_resend_error"
        const val ERROR_OTP_ATTEMPT = "cis-otp_attempt_error"
        const val ERROR_INSUFFICIENT_BALANCE = "ps-insufficient_balance"
        const val ERROR_REMIND_3DS_LIMIT = "crd-remind_3ds_password_retry_limit"
        const val ERROR_NOT_READY_YET = "gtw-not_ready_yet"
        const val ERROR_ENTITY_NOT_FOUND = "gtw-find_entity"
        const val ERROR_DUPLICATED_USER = "gtw-duplicate"
        const val ERROR_INCORRECT_CREDENTIALS = "gtw-insufficient-authorities"
        const val ERROR_CARD_SETUP_PIN_LIMIT = "crd-update_pin_retry_limit"
        const val ERROR_BAD_CREDENTIALS = "gtw-bad_credentials"
        const val ERROR_TOKEN_EXPIRED = "gtw-expired-token"
        const val ERROR_CUSTOMER_CLOSED = "gtw-customer_closed"
        const val ERROR_APPLICATION_NOT_FOUND = "cs-sv_not_found"
        const val ERROR_DUPLICATED_CONSENT = "gtw-updating_duplicate"
        const val ERROR_CARD_ORDER_INSUFFICIENT_FUNDS = "crd-insufficient-account-balance"
        const val ERROR_INCORRECT_COUNRY_FOR_CARD =
            "blng-card-delivery_options_validation_error"
        const val ERROR_TW_ACCOUNT_NOT_FOUND = "wp-0001"
        const val ERROR_UNSUPPORTED_COUNTRY = "gtw-unsupported-country"
        const val ERROR_JWT_NOT_VALID = "gtw-incorrect-token"

    }
}
