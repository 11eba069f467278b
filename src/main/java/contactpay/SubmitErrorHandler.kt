package contactpay

import selravel.pay.InsufficientBalanceCheck
import selravel.pay.PayContactSubmitViewModel

/**
 * Takes the submission errors the screen shows itself: a balance too low for the payment opens the
 * top-up dialog. Any other error is left to the view model's error handling.
 */
class SubmitErrorHandler(viewModel: PayContactSubmitViewModel) : (Throwable) -> Boolean {
    private val insufficientBalance = InsufficientBalanceCheck(viewModel)

    override fun invoke(throwable: Throwable): Boolean = insufficientBalance(throwable)
}
