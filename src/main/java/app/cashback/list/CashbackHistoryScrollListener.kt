/*
 * Turns vertical scrolls of the cashback history list into header state. Scrolling down sets the
 * view model's navigationEvents to PositionVariant and scrolling up sets it to TopLevelVariant.
 * hasNextPage is set true only when that state actually flips.
 */
package app.cashback.list

import androidx.recyclerview.widget.RecyclerView
import ui.shape.ShapeVariant
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment

internal class CashbackHistoryScrollListener(receiver: CashbackHistoryFragment) : RecyclerView.OnScrollListener() {

    private val fragment: CashbackHistoryFragment = receiver

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        // Small scroll steps are ignored
        if (Math.abs(dy) > CashbackHistoryFragment.spanCount) {
            if (dy > 0) {
                val viewModel = CashbackHistoryFragment.viewModelOf(this.fragment)
                if (viewModel.navigationEvents.value == ShapeVariant.TopLevelVariant) {
                    viewModel.hasNextPage.value = true
                }
                viewModel.navigationEvents.value = ShapeVariant.PositionVariant
            } else {
                val viewModel = CashbackHistoryFragment.viewModelOf(this.fragment)
                if (viewModel.navigationEvents.value == ShapeVariant.PositionVariant) {
                    viewModel.hasNextPage.value = true
                }
                viewModel.navigationEvents.value = ShapeVariant.TopLevelVariant
            }
        }
    }
}
