/*
 * Pairs the dialog content with an optional mapping from pressed button to follow-up action.
 */
package app.dialog.ui

import tech.prirelix.global.presentation.dialog.generic.DialogModel

data class PaymentResultDialogModel(
    val dialogModel: DialogModel,
    val paymentActionResolver: ((ButtonStyle) -> PaymentResultFactory.ResultAction?)? = null,
)
