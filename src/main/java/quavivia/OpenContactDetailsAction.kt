/*
 * A function object that ignores its Unit argument and sends the QuaviVia fragment to the
 * toContactDetails destination through navigateSafely, with no arguments.
 */
package quavivia

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.selraVel.quavivia.QuaviViaFragment

class OpenContactDetailsAction(
    private val fragment: QuaviViaFragment
) : (Unit) -> Unit {

    override fun invoke(none: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toContactDetails))
    }
}
