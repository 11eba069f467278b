package tech.prirelix.global.domain.exeption.api.auth

import java.io.IOException

/**
 * Exception that indicates that the TL session has expired.
 */
class TLSessionExpiredException : IOException()
