/*
 * Pays a split request once both a pending request id and a theme are known. It sends the
 * invitation through the split-bill service and then posts a success, insufficient-funds or
 * generic failure dialog model to dialogChannel. The request must already be in requestChannel
 * before pendingRequestId gets a value.
 */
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
import app.dialog.ui.PaymentResultDialogModel
import app.dialog.ui.PaymentResultFactory

class RequestMoneyViewModel(
    val requestService: SplitBillService,
    val dispatcher: ErrorListener,
    val amountFormatter: AmountFormatter
) : BaseViewModel() {

    /**
     * Holds the request being paid; the init block reads it with !!, so a value must be set before
     * any id arrives.
     */
    val requestChannel = SingleLiveEvent<FenbeRenRequest>()

    val dialogChannel = SingleLiveEvent<PaymentResultDialogModel>()

    /**
     * Together with themeLiveData, setting this triggers the invitation call below.
     */
    val pendingRequestId = MutableLiveData<String>()

    init {
        // Each time combine2 delivers both an id and a theme, a new call is launched in
        // viewModelScope. Any exception from it goes to onError, which maps
        // InsufficientBalanceException to its own dialog and everything else to the failed one.
        pendingRequestId.combine2(themeLiveData) { requestId: String, theme: Resources.Theme ->
            viewModelScope.execute(dispatcher, onError = {
                val model = when (it) {
                    is InsufficientBalanceException -> PaymentResultFactory.createInsufficientFunds(theme)
                    else -> PaymentResultFactory.createFailed(theme)
                }
                dialogChannel.setValue(model)
                // the error is fully handled by the dialog
                true
            }) {
                val request = requestChannel.value!!
                // The success dialog is built only after this call returns; if it throws, the code
                // after it is skipped.
                requestService.inviteSplitParticipant(request.id, requestId)
                // For example, "First" and "Last" give "First Last". The same name goes to the
                // success message.
                val fullName = request.firstName + " " + request.lastName
                // The formatted amount and the full name above both go into the success dialog
                // with the pay-request label.
                val amount = amountFormatter.formatAmount(request.amount)
                dialogChannel.setValue(
                    PaymentResultFactory.createSuccess(fullName, amount, theme, R.string.payment_label_payRequest, null)
                )
            }
        }
    }
}
