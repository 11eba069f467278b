/*
 * Holds per-card on/off flags for contactless, ATM, online and swipe use.
 */
package app.card

data class CardControls(
    val cardId: String,
    val contactLess: Boolean,
    val atmWithdrawals: Boolean,
    val onlinePayments: Boolean,
    val swipePayments: Boolean
)
