/*
 * Represents a top-up outcome: success carries the amount, and failure carries an optional
 * description and an exit-on-dismiss flag.
 */
package tech.prirelix.global.domain.entity.money

import java.io.Serializable

sealed class TopUpResult : Serializable {
    data class Success(
        val amount: Amount
    ) : TopUpResult()

    data class Failed(
        val description: String?,
        val exitFlowWhenDismiss: Boolean = false
    ) : TopUpResult()
}
