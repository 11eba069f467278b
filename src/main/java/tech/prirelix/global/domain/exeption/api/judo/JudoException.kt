package tech.prirelix.global.domain.exeption.api.judo

import java.io.IOException

/**
 * Exception for Judo errors.
 */
class JudoException : IOException()
