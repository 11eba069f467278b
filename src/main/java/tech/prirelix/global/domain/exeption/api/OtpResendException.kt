package tech.prirelix.global.domain.exeption.api

import java.io.IOException

/**
 * Exception that indicates OTP resend failed.
 */
class OtpResendException : IOException()
