/*
 * Wraps the About Us fragment's navigateSafely as a plain function, so an observer of
 * NavDirections can trigger navigation through it.
 */
package app.aboutus

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.me.about.us.AboutUsFragment

internal class NavigateAction(
    private val fragment: AboutUsFragment,
) : (NavDirections) -> Unit {

    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
