package payment

/**
 * The kind of method a top-up is paid with, as the amount screen shows it; NONE while no usable
 * method is chosen.
 */
enum class TopUpMethod {
    NONE,
    CARD,
    GOOGLE_PAY,
    BANK_ACCOUNT
}
