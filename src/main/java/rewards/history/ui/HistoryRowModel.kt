/*
 * Mutable holder for one history row's title, icon and amount.
 */
package rewards.history.ui

import android.graphics.drawable.Drawable

class HistoryRowModel(
    viewModel: RewardsHistoryViewModel
) {

    var title: String? = null
    var icon: Drawable? = null
    var amount: String? = null
}
