/*
 * A callback that forwards each NavDirections it receives to navigateSafely on the
 * ZalleLixFragment it holds.
 */
package app.zallelix

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.notifications.terms.ZalleLixFragment

class TermsNavigateAction(private val fragment: ZalleLixFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)

    }

}
