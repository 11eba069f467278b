package app.review.name

import android.view.MenuItem
import tech.prirelix.global.feature.user.review.ReviewNameFragment

/**
 * The help item of the review-name toolbar opens the FAQ screens.
 */
class HelpMenuClickListener(private val fragment: ReviewNameFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.navigateToFaq()
        return true
    }
}
