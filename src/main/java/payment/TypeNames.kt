package payment

/**
 * Names of the payment types a funds move is made with, stored as int codes: 1 for a card
 * payment, 2 for Google Pay, 0 for none.
 */
object TypeNames {
    fun nameOf(type: Int): String = when (type) {
        1 -> "CARD"
        2 -> "GOOGLE_PAY"
        else -> "null"
    }
}
