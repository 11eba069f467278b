package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when the user already exists.
 */
class DuplicatedUserException : IOException()
