/*
 * Translates failures from the code-verification call into PhoneOtpViewModel UI state. It returns
 * true when it has handled the throwable and false for any other type, which it leaves untouched.
 */
package auth.otp2

import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpAttemptException
import tech.prirelix.global.domain.exeption.api.ServerApiException

class OtpErrorHandler(
    private val viewModel: PhoneOtpViewModel
) : (Throwable) -> Boolean {

    override fun invoke(e: Throwable): Boolean {
        return when (e) {
            is OtpAttemptException -> {
                viewModel.errorText.value = ""
                viewModel.isVisible.value = false
                viewModel.descriptionText.value = viewModel.getStringRes(R.string.general_error_otpAttempts)
                // Cancelling the countdown stops it from rewriting buttonText and re-enabling
                // resend after the attempts message is shown.
                viewModel.timerJob?.cancel()
                viewModel.buttonText.value = ""
                true
            }
            is ServerApiException -> {
                viewModel.errorText.value = ""
                viewModel.descriptionText.value = e.body
                true
            }
            else -> false
        }
    }
}
