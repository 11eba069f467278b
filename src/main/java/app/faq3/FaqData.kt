package app.faq3

import tech.prirelix.global.domain.type.faq.FaqType

/**
 * Data class, so equality and hashing compare both faqId and faqType.
 */
data class FaqData(
    val faqId: String,
    val faqType: FaqType
)
