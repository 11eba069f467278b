package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when user's residence country is not supported.
 */
class UnsupportedResidenceCountryException : IOException()
