/*
 * Shows a countdown of the quote's remaining validity, then launches a rate refresh.
 */
package exchange.confirm

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.R

// Operates under timer and refreshes rate when it ends
internal class ValidityTimerJob(private val viewModel: ExchangeConfirmViewModel) {

    /**
     * With the default of 15 seconds, tick 3 puts 12 into validityText.
     */
    suspend fun start(validityDurationSeconds: Int = 15) {
        viewModel.validityTimer.start(
            periodInSeconds = validityDurationSeconds,
            onTick = { tick ->
                viewModel.validityText.value = viewModel.getFormattedString(
                    R.string.exchange_label_validForTimerSeconds,
                    (validityDurationSeconds - tick).toString(),
                )
            },
        )

        // The refresh writes a new quote, which makes the view model cancel this job and start a
        // fresh ValidityTimerJob.
        viewModel.jobs.launch("refreshExchangeRate", viewModel.viewModelScope) {
            ExchangeRateRefresher(viewModel).refresh()
        }
    }
}
