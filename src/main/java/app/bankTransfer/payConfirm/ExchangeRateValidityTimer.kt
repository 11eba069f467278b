/*
 * Runs the rate-validity countdown. Each tick from the repository's 15-second start rewrites
 * validityText with 15 minus the tick, so tick 4 shows "11". It then launches the refresh job.
 */
package app.bankTransfer.payConfirm

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.R

class ExchangeRateValidityTimer(private val viewModel: BeneficiaryConfirmViewModel) {
    suspend fun startExchangeRateValidityTimerIfNeeded() {
        // Counts down the seconds the current rate stays valid.
        viewModel.exchangeRateRepository.start(periodInSeconds = 15) { tick ->
            viewModel.validityText.value = viewModel.getFormattedString(
                R.string.payment_label_validForTimerSeconds, (15 - tick).toString()
            )
        }

        // The refresh job is registered under the key "refreshExchangeRate" and runs in
        // viewModelScope.
        viewModel.jobs.launch("refreshExchangeRate", viewModel.viewModelScope, RefreshExchangeRate(viewModel))
    }
}
