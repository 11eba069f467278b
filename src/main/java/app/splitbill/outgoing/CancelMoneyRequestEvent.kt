/*
 * Carries the request id and the confirmation dialog for cancelling one pending request.
 */
package app.splitbill.outgoing

import tech.prirelix.global.presentation.dialog.generic.DialogModel

data class CancelMoneyRequestEvent(
    val requestId: String,
    val dialogModel: DialogModel,
)
