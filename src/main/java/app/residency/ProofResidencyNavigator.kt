/*
 * Forwards each NavDirections it is given to the fragment's navigateSafely, so callers can pass
 * navigation around as a plain function.
 */
package app.residency

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.documents.residency.ProofResidencyFragment

class ProofResidencyNavigator(private val fragment: ProofResidencyFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
