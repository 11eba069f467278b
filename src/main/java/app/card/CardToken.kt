/*
 * Pairs a token reference id with its TokenStatus in one value.
 */
package app.card

import model2.TokenStatus

data class CardToken(
    val referenceId: String, val status: TokenStatus
)
