package tech.prirelix.global.domain.type.faq

/**
 * The topic an FAQ question belongs to. The FAQ screens pass it between them by name.
 */
enum class FaqType {
    ACCOUNT,
    APP,
    CARD,
    PAYMENT,
    OTHER,
    SECURITY,
    TRANSACTION
}
