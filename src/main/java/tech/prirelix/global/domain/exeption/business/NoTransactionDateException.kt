package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when an operation requires some transaction date but it is missing.
 */
class NoTransactionDateException : IOException()
