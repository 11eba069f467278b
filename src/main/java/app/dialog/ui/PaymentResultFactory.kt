package app.dialog.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import format.AmountFormatter
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse
import tech.prirelix.global.presentation.dialog.generic.DialogModel
import banking.TransferResult

/**
 * This factory is responsible for generating a different results
 * after the payment. The result is a dialog which tells if the payment was successful
 * and have future actions.
 */
object PaymentResultFactory {

    /**
     * @param recipientName - name of recipient from contacts or profile
     * @param transferResult - result of transfer operation
     * @param recipientPhoneNumber - phone number that will be added to contacts
     */
    fun create(
        recipientName: String,
        transferResult: PaymentStatusResponse,
        theme: Resources.Theme,
        amountFormatter: AmountFormatter,
        recipientPhoneNumber: String?,
    ): PaymentResultDialogModel {
        // SUCCESS and SUCCESS_NEXT_BANKING_DAY get the success dialog. FAILED_INSUFFICIENT_FUNDS
        // offers a top-up. Every other status gets the generic failure dialog.
        val transferStatus = transferResult.status

        return when (transferStatus) {
            TransferResult.SUCCESS,
            TransferResult.SUCCESS_NEXT_BANKING_DAY,
            -> {
                val transactionAmount = transferResult.amount
                val transactionCurrencyName = transferResult.currencyCode
                // An Amount is built only when both the value and the currency code are present.
                // Otherwise the template receives null for the amount argument.
                val amount = if (transactionAmount != null && transactionCurrencyName != null) {
                    Amount(transactionAmount, transactionCurrencyName)
                } else null

                val formattedTransactionAmount = amount?.let { amountFormatter.formatAmount(it) }

                // The two success statuses differ only in the description template.
                val descriptionTemplateResId = when (transferStatus) {
                    TransferResult.SUCCESS -> R.string.payment_label_payRequest
                    TransferResult.SUCCESS_NEXT_BANKING_DAY -> {
                        R.string.payment_label_payRequestNextBusinessDay
                    }
                    else -> error("no descriptionTemplateResId for status $transferStatus")
                }
                createSuccess(
                    recipientName = recipientName,
                    formattedTransactionAmount = formattedTransactionAmount,
                    theme = theme,
                    descriptionTemplateResId = descriptionTemplateResId,
                    recipientPhoneNumber = recipientPhoneNumber,
                )
            }
            TransferResult.FAILED_INSUFFICIENT_FUNDS -> {
                createInsufficientFunds(theme)
            }
            else -> {
                createFailed(theme)
            }
        }
    }

    /**
     * Primary ("top up") resolves to TopUpAction. Secondary ("later") resolves to no action and
     * only closes the dialog.
     */
    fun createInsufficientFunds(theme: Resources.Theme): PaymentResultDialogModel {
        return PaymentResultDialogModel(
            dialogModel = DialogModel(
                iconResId = R.drawable.ic_top_up_wallet_on_sf,
                titleText = theme.getFormattedThemeString(
                    resId = R.string.payment_label_insufficientFunds,
                ),
                descriptionText = theme.getFormattedThemeString(
                    resId = R.string.payment_label_topUpYourAccount,
                ),
                primaryButton = ButtonModel(
                    labelText = theme.getFormattedThemeString(
                        resId = R.string.payment_button_topUpAccount,
                    ),
                ),
                secondaryButton = ButtonModel(
                    labelText = theme.getFormattedThemeString(
                        resId = R.string.general_button_later,
                    ),
                ),
            ),
            paymentActionResolver = { buttonStyle ->
                when (buttonStyle) {
                    ButtonStyle.PRIMARY -> ResultAction.TopUpAction
                    ButtonStyle.SECONDARY -> null
                }
            },
        )
    }

    /**
     * No resolver is given, so the single button only closes the dialog and triggers no action.
     */
    fun createFailed(
        theme: Resources.Theme,
    ): PaymentResultDialogModel {
        return PaymentResultDialogModel(
            dialogModel = DialogModel(
                iconResId = R.drawable.ic_failed_on_sf_filled,
                titleText = theme.getFormattedThemeString(
                    resId = R.string.general_button_requestFailed,
                ),
                descriptionText = theme.getFormattedThemeString(
                    resId = R.string.payment_label_paymentFailed,
                ),
                primaryButton = ButtonModel(
                    labelText = theme.getFormattedThemeString(
                        resId = R.string.general_button_okay,
                    ),
                ),
            ),
        )
    }

    fun createSuccess(
        recipientName: String,
        formattedTransactionAmount: String?,
        theme: Resources.Theme,
        @StringRes descriptionTemplateResId: Int,
        recipientPhoneNumber: String?,
    ): PaymentResultDialogModel {
        // The description template takes the formatted amount as its first argument and the
        // recipient name as its second.
        return PaymentResultDialogModel(
            dialogModel = DialogModel(
                iconResId = R.drawable.ic_success_on_bg_filled,
                titleText = theme.getThemeString(
                    resId = R.string.general_label_success,
                ),
                descriptionText = theme.resources.getString(
                    descriptionTemplateResId,
                    formattedTransactionAmount,
                    recipientName,
                ),
                primaryButton = ButtonModel(
                    labelText = theme.getThemeString(
                        resId = R.string.general_button_doneWithThisScreen,
                    ),
                ),
                secondaryButton = if (recipientPhoneNumber != null) {
                    // The "add to contacts" button is offered only when a phone number is known.
                    ButtonModel(
                        labelText = theme.getFormattedThemeString(
                            R.string.payment_label_addToContacts,
                            recipientName,
                        ),
                        iconResId = R.drawable.payment_ic_add_user_on_sf,
                    )
                } else null,
            ),
            paymentActionResolver = { buttonStyle ->
                when (buttonStyle) {
                    ButtonStyle.PRIMARY -> null
                    // This mirrors the button condition above, so SECONDARY yields AddToContacts
                    // only when that button was shown.
                    ButtonStyle.SECONDARY -> if (recipientPhoneNumber != null) {
                        ResultAction.AddToContacts(
                            userName = recipientName,
                            phoneNumber = recipientPhoneNumber,
                        )
                    } else null
                }
            },
        )
    }

    /**
     * Sealed, so the when in show must cover every action plus null.
     */
    sealed class ResultAction {
        data class AddToContacts(
            val userName: String,
            val phoneNumber: String,
        ) : ResultAction()

        object TopUpAction : ResultAction()
    }
}
