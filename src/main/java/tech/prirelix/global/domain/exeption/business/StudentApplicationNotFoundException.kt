package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when no student application is found.
 */
class StudentApplicationNotFoundException : IOException()
