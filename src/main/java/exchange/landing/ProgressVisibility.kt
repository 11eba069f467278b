/*
 * Hides the exchange list while loading is true and shows it again once loading is false.
 */
package exchange.landing

import android.view.View
import app.binding.ExchangeScreenBinding

internal class ProgressVisibility(private val binding: ExchangeScreenBinding) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        binding.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }
}
