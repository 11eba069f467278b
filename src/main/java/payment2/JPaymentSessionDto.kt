package payment2

import dg.b_2

/**
 * Both fields are non-null Strings, so callers need no null checks.
 */
data class JPaymentSessionDto(
        @b_2("session")
        val session: String,
        @b_2("paymentReference")
        val paymentReference: String
)
