package tech.prirelix.global.domain.exeption.api.pay

/**
 * Exception that indicates a Google Pay API error.
 *
 * @property statusCode Google Pay API status code.
 */
data class GooglePayApiException(val statusCode: Int) : Exception()
