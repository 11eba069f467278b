package tech.prirelix.global.domain.exeption.api

import java.io.IOException

/**
 * Exception to handle unknown server exception
 */
class ServerApiException(
    /**
     * Response HTTP code
     */
    val statusCode: Int,

    /**
     * Response body
     */
    val body: String,

    /**
     * Exception message
     */
    message: String,
) : IOException(message)
