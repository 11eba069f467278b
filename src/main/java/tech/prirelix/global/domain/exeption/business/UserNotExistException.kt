package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when the user does not exist.
 */
class UserNotExistException : IOException()
