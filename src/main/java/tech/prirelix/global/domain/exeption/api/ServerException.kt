package tech.prirelix.global.domain.exeption.api

import java.io.IOException

/**
 * Exception for generic server errors
 */
class ServerException(message: String) : IOException(message)
