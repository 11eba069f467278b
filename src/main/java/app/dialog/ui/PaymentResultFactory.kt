/*
 * Turns a transfer status response into the dialog content and the button-to-action mapping shown
 * after a payment. create dispatches on the status. Both success statuses get a formatted amount
 * and a description template, insufficient funds gets a top-up prompt, and every other status gets
 * a generic failure. Each builder resolves its strings through the given theme. Its resolver
 * closure captures whatever its action needs, so the caller only passes back the pressed
 * ButtonStyle.
 */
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
        val transferStatus = transferResult.status

        return when (transferStatus) {
            TransferResult.SUCCESS,
            TransferResult.SUCCESS_NEXT_BANKING_DAY,
            -> {
                val transactionAmount = transferResult.amount
                val transactionCurrencyName = transferResult.currencyCode
                // An Amount is built only when both the value and the currency code are present.
                // Otherwise the template receives an empty string for the amount argument.
                val amount = if (transactionAmount != null && transactionCurrencyName != null) {
                    Amount(transactionAmount, transactionCurrencyName)
                } else null

                // The formatter is called only when an Amount was built, so this stays null
                // otherwise.
                val formattedTransactionAmount = amount?.let { amountFormatter.formatAmount(it) }

                // This repeats the outer branch's two statuses, so the else arm throws
                // IllegalStateException only if the outer branch gains a status that has no
                // template here.
                val descriptionTemplateResId = when (transferStatus) {
                    TransferResult.SUCCESS -> R.string.payment_label_payRequest
                    TransferResult.SUCCESS_NEXT_BANKING_DAY -> {
                        R.string.payment_label_payRequestNextBusinessDay
                    }
                    else -> error("no descriptionTemplateResId for status $transferStatus")
                }
                // The phone number is passed through unchanged, and the secondary add-to-contacts
                // button exists only when it is non-null.
                createSuccess(
                    recipientName = recipientName,
                    formattedTransactionAmount = formattedTransactionAmount,
                    theme = theme,
                    descriptionTemplateResId = descriptionTemplateResId,
                    recipientPhoneNumber = recipientPhoneNumber,
                )
            }
            // This is the only failure status with its own dialog and its own follow-up action.
            TransferResult.FAIL_INSUFFICIENT_FUNDS -> {
                createInsufficientFunds(theme)
            }
            else -> {
                // Every status not matched above, whatever its value, falls to the generic failure
                // dialog.
                createFailed(theme)
            }
        }
    }

    /**
     * The primary button resolves to TopUpAction, which show turns into navigation to the top-up
     * graph. The secondary "later" button resolves to no action, so the tap only closes the
     * dialog.
     */
    fun createInsufficientFunds(theme: Resources.Theme): PaymentResultDialogModel {
        return PaymentResultDialogModel(
            dialogModel = DialogModel(
                imageResId = R.drawable.ic_top_up_wallet_on_sf,
                title = theme.getFormattedThemeString(
                    id = R.string.payment_label_insufficientFunds,
                ),
                description = theme.getFormattedThemeString(
                    id = R.string.payment_label_topUpYourAccount,
                ),
                buttonPrimary = ButtonModel(
                    label = theme.getFormattedThemeString(
                        id = R.string.payment_button_topUpAccount,
                    ),
                ),
                buttonSecondary = ButtonModel(
                    label = theme.getFormattedThemeString(
                        id = R.string.general_button_later,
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
     * No resolver is passed, so paymentActionResolver keeps its null default and the single button
     * triggers no action.
     */
    fun createFailed(
        theme: Resources.Theme,
    ): PaymentResultDialogModel {
        return PaymentResultDialogModel(
            dialogModel = DialogModel(
                imageResId = R.drawable.ic_failed_on_sf_filled,
                title = theme.getFormattedThemeString(
                    id = R.string.general_button_requestFailed,
                ),
                description = theme.getFormattedThemeString(
                    id = R.string.payment_label_paymentFailed,
                ),
                buttonPrimary = ButtonModel(
                    label = theme.getFormattedThemeString(
                        id = R.string.general_button_okay,
                    ),
                ),
            ),
        )
    }

    /**
     * The description template gets its arguments by position: the formatted amount first and the
     * recipient name second.
     */
    fun createSuccess(
        recipientName: String,
        formattedTransactionAmount: String?,
        theme: Resources.Theme,
        @StringRes descriptionTemplateResId: Int,
        recipientPhoneNumber: String?,
    ): PaymentResultDialogModel {
        return PaymentResultDialogModel(
            dialogModel = DialogModel(
                imageResId = R.drawable.ic_success_on_bg_filled,
                title = theme.getThemeString(
                    id = R.string.general_label_success,
                ),
                description = theme.resources.getString(
                    descriptionTemplateResId,
                    formattedTransactionAmount.orEmpty(),
                    recipientName,
                ),
                buttonPrimary = ButtonModel(
                    label = theme.getThemeString(
                        id = R.string.general_button_doneWithThisScreen,
                    ),
                ),
                buttonSecondary = if (recipientPhoneNumber != null) {
                    ButtonModel(
                        label = theme.getFormattedThemeString(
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
                    // The null check is repeated inside the closure so that the captured nullable
                    // number smart-casts to the non-null String that AddToContacts requires.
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
     * show's when lists each subclass plus null, so adding a subclass here means adding a branch
     * there.
     */
    sealed class ResultAction {
        data class AddToContacts(
            val userName: String,
            val phoneNumber: String,
        ) : ResultAction()

        /**
         * This action carries no data, so one shared object stands for it and show matches it by
         * equality.
         */
        object TopUpAction : ResultAction()
    }
}
