/*
 * Hands each navigation event's directions to the fragment's navigateSafely. The view model picks
 * the destination, and the fragment carries out the navigation.
 */
package occupation

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.finance.occupation.OccupationFragment

class OccupationNavigateLambda(
    private val fragment: OccupationFragment
) : Function1<NavDirections, Unit> {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
