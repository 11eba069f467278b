package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when customer has been closed.
 */
class TelbeRoException : IOException()
