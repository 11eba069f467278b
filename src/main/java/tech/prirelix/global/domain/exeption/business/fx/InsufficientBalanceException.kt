/*
 * Declares an IOException subtype with no message, cause or fields, so callers can only match on
 * its type.
 */
package tech.prirelix.global.domain.exeption.business.fx

import java.io.IOException

class InsufficientBalanceException : IOException()
