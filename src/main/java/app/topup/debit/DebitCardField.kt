/*
 * Names the three card-entry fields the debit card screen can ask to focus.
 */
package app.topup.debit

enum class DebitCardField {
    CARD_NUMBER,
    CARD_DATE,
    CARD_CVV
}
