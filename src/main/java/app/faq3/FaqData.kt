package app.faq3

import faq.FaqType

/**
 * Data class, so equality and hashing compare both id and type.
 */
data class FaqData(
    val id: String,
    val type: FaqType
)
