package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when some content not ready.
 */
class ContentNotReadyException : IOException()
