/*
 * Holds card number, cvv and expiry as strings, with an activation status.
 */
package app.card

import model2.ActivationStatus

data class CardSecure(
    val cardNumber: String,
    val cvv: String,
    val expireMoth: String,
    val expireYear: String,
    val activationStatus: ActivationStatus
)
