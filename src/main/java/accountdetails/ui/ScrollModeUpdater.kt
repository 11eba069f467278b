/*
 * Adjusts the cards list's scrolling to its size: three or fewer items turn over-scroll off and
 * nested scrolling on, while longer lists turn nested scrolling off.
 */
package accountdetails.ui

import android.view.View
import app.ui.binding7.AccountDetailsLayoutBinding

// Scroll mode updater
class ScrollModeUpdater(
    private val binding: AccountDetailsLayoutBinding
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        val isShortList = list.size <= 3
        if (isShortList) binding.cardsRv.overScrollMode = View.OVER_SCROLL_NEVER
        binding.cardsRv.isNestedScrollingEnabled = isShortList
    }
}
