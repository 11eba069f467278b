package contactpay

import selravel.pay.PayContactSubmitViewModel
import selravel.pay.SendMoneyRequestContinuation

/**
 * Sends the contact payment once the passcode check has answered with the user's identity. The
 * identity's identifier goes with the transfer as its identification token.
 */
class ConfirmPaymentAction(
    private val viewModel: PayContactSubmitViewModel,
    private val identityId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        SendMoneyRequestContinuation(viewModel, identityId.orEmpty())()
    }
}
