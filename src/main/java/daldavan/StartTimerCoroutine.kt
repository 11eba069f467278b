/*
 * Disables the status check, then starts the countdown and writes the label on each tick. It
 * enables the check again once start returns.
 */
package daldavan

import android.text.format.DateUtils
import tech.prirelix.global.R

class StartTimerCoroutine(private val viewModel: DaldaVanViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.checkStatusEnabled.value = false
        viewModel.timer.start(DaldaVanViewModel.RETRY_DELAY) {
            // If the callback gets 60, the label shows 300 − 60 = 240 seconds, written as 04:00.
            viewModel.timerText.value = viewModel.getFormattedString(
                R.string.onboarding_button_checkStatusTimer,
                DateUtils.formatElapsedTime((DaldaVanViewModel.RETRY_DELAY - it).toLong())
            )
        }
        viewModel.checkStatusEnabled.value = true
    }

}
