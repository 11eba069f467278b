/*
 * Ties the cards list's scrolling to the sheet's blur views. The background blur is off while the
 * user drags the list and back on once scrolling stops. The top blur fades in with the list's
 * total scroll offset.
 */
package app.cardaccounts

import androidx.recyclerview.widget.RecyclerView
import app.databinding6.BlurSheetBinding

class CardsScrollListener(
    private val fragment: AccountCardsBottomSheetFragment,
    private val headerTargetHeight: Float,
    private val binding: BlurSheetBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.binding.backgroundBlurView.setBlurEnabled(false)
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.binding.backgroundBlurView.setBlurEnabled(true)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val scroll = recyclerView.computeVerticalScrollOffset()

        // With a 36dp target, scrolling 18dp gives alpha 0.5, and anything past 36dp stays at 1.
        // The offset is measured from the top, so scrolling back fades the blur out.
        val alpha = (scroll / headerTargetHeight).coerceAtMost(1f)
        binding.topBlurView.alpha = alpha
    }
}
