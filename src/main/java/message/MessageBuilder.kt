package message

/**
 * Push message types. A push carries its type as ordinal + 1 (see FirebasePushesRepository),
 * 0 meaning no type.
 */
enum class MessageBuilder {
    CEP,
    TRANSACTION,
    CRM,
    ONBOARDING,
    PROMOTION,
    WITTY_CAR,
    CASHBACK
}
