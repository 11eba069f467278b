/*
 * Function object that takes NavDirections and forwards them to navigateSafely on the wrapped
 * fragment, keeping no state of its own.
 */
package app.proof

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.documents.ProofFragment

class NavControllerLambda(private val fragment: ProofFragment) : (NavDirections) -> Unit {
    override fun invoke(navDirections: NavDirections) {
        this.fragment.navigateSafely(navDirections)
    }
}
