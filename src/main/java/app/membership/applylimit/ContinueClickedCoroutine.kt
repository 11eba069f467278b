/*
 * Handles the continue step: takes one balance from the default exchange rate flow and compares it
 * with the selected pro-rata fee.
 */
package app.membership.applylimit

import kotlinx.coroutines.flow.take
import java.math.BigDecimal

class ContinueClickedCoroutine(private val viewModel: ApplyLimitDialogViewModel) {
    suspend operator fun invoke() {
        viewModel.usageRepository.getDefaultExchangeRate()
            .take(1)
            .collect { account ->
                val proRata = viewModel.currentConfig.value?.feeProRata?.value ?: BigDecimal.ZERO
                // A balance of 10 against a fee of 8 applies the change directly, while 10 against
                // 12 emits the config for confirmation. A missing fee counts as zero.
                if (account.balance.value >= proRata) {
                    viewModel.applyChanges()
                } else {
                    viewModel.showConfirmation.value = viewModel.currentConfig.value
                }
            }
    }
}
