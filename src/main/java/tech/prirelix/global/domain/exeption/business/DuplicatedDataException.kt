package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when duplicated data is provided by the Customer.
 */
class DuplicatedDataException : IOException()
