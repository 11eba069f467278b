/*
 * Holds whether a payment succeeded together with the dialog model for it.
 */
package app.dialog.ui

class PaymentResultState(
    val success: Boolean,
    val resultModel: PaymentResultDialogModel,
)
