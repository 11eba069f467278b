/*
 * Maps provider status strings to QuoteStatus; any other value, including different casing, throws
 * IllegalStateException.
 */
package app.providers

import fx.QuoteStatus

class QuoteStatusMapper {
    fun mapStatus(status: String): QuoteStatus = when (status) {
        "VALID" -> QuoteStatus.Successful
        "INSUFFICIENT_BALANCE" -> QuoteStatus.InsufficientBalance
        else -> error("can't parse quote status: $status")
    }
}
