package changeaddress.otp

import android.text.format.DateUtils
import tech.prirelix.global.R

/**
 * Disables resending for a 20 second countdown, showing the remaining time on the button.
 */
internal suspend fun ChangeAddressOtpViewModel.startTimer() {
    // Resending stays off from here until the countdown below returns.
    isResendEnabled.value = false
    analytics.start(20) { millisUntilFinished ->
        buttonText.value = getFormattedString(R.string.auth_button_resentOtpTimer, DateUtils.formatElapsedTime((20 - millisUntilFinished).toLong()))
    }
    // Runs only after countdown returns, so the button shows the elapsed text before resending is
    // re-enabled.
    buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
    isResendEnabled.value = true
}
