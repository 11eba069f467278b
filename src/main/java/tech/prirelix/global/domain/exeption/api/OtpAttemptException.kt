package tech.prirelix.global.domain.exeption.api

import java.io.IOException

/**
 * Exception that indicates OTP attempt failed.
 */
class OtpAttemptException : IOException()
