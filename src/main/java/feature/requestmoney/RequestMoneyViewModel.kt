package feature.requestmoney

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import format.AmountFormatter
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.di.component2.SplitBillService
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest
import tech.prirelix.global.domain.exeption.business.fx.InsufficientBalanceException
import tech.prirelix.global.presentation.dialog.generic.ActionResolver.AddToContactsResolver
import tech.prirelix.global.presentation.dialog.generic.ActionResolver.TopUpActionResolver
import app.dialog.ui.ButtonModel
import tech.prirelix.global.presentation.dialog.generic.DialogModel
import tech.prirelix.global.presentation.dialog.generic.PaymentResultDialogModel

/**
 * Sends a split-bill invitation for a pending request id and reports the outcome as a themed
 * dialog.
 */
internal class RequestMoneyViewModel(
    val requestService: SplitBillService,
    val dispatcher: ErrorListener,
    val amountFormatter: AmountFormatter
) : BaseViewModel() {

    /**
     * Holds the request whose id is sent with the invitation and whose name and amount fill the
     * success message.
     */
    val requestChannel = SingleLiveEvent<FenbeRenRequest>()

    /**
     * Carries the success or failure dialog model for this flow.
     */
    val dialogChannel = SingleLiveEvent<PaymentResultDialogModel>()

    /**
     * Combined with the theme below; each combination starts one invite attempt.
     */
    val pendingRequestId = MutableLiveData<String>()

    init {
        // Waits for the theme because every dialog string is resolved through it. On error,
        // insufficient balance offers a top-up and anything else shows a generic failure. The
        // handler returns true once a dialog is posted.
        pendingRequestId.combine2(themeLiveData) { requestId: String, theme: Resources.Theme ->
            launchSafely(viewModelScope, dispatcher, handler = {
                val model = when (it) {
                    is InsufficientBalanceException -> PaymentResultDialogModel(
                        dialogModel = DialogModel(
                            icon = R.drawable.ic_top_up_wallet_on_sf,
                            title = theme.getFormattedThemeString(R.string.payment_label_insufficientFunds),
                            message = theme.getFormattedThemeString(R.string.payment_label_topUpYourAccount),
                            button = ButtonModel(theme.getFormattedThemeString(R.string.payment_button_topUpAccount)),
                            secondaryButton = ButtonModel(theme.getFormattedThemeString(R.string.general_button_later))
                        ),
                        actionResolver = TopUpActionResolver
                    )
                    else -> PaymentResultDialogModel(
                        dialogModel = DialogModel(
                            icon = R.drawable.ic_failed_on_sf_filled,
                            title = theme.getFormattedThemeString( R.string.general_button_requestFailed),
                            message = theme.getFormattedThemeString(R.string.payment_label_paymentFailed),
                            button = ButtonModel(theme.getFormattedThemeString(R.string.general_button_okay))
                        )
                    )
                }
                dialogChannel.setValue(model)
                // the error is fully handled by the dialog
                true
            }) {
                val request = requestChannel.value
                // The invitation must succeed before the success dialog is built. A thrown error
                // goes to the handler instead.
                requestService.inviteSplitParticipant(request.id, requestId)
                // For example, "First" and "Last" give "First Last". The same name goes to the
                // contacts resolver.
                val fullName = request.firstName + " " + request.lastName
                val amount = amountFormatter.format(request.amount)
                // On success, the dialog offers to add the requester to contacts through
                // AddToContactsResolver.
                dialogChannel.setValue(
                    PaymentResultDialogModel(
                        dialogModel = DialogModel(
                            icon = R.drawable.ic_success_on_bg_filled,
                            title = theme.getThemeString(R.string.general_label_success),
                            message = theme.resources.getString(R.string.payment_label_payRequest, amount, fullName),
                            button = ButtonModel(theme.getThemeString(R.string.general_button_doneWithThisScreen)),
                            secondaryButton = null
                        ),
                        actionResolver = AddToContactsResolver(null, pendingRequestContactName = fullName)
                    )
                )
            }
        }
    }
}
