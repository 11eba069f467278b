/*
 * A Unit-event callback that ignores its argument and sends the fragment to the splash screen
 * through navigateSafely.
 */
package approved

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.status.approved.ApprovedFragment

internal class ApprovedLogoutNavigateLambda(
    private val fragment: ApprovedFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // ActionOnlyNavDirections carries only the action id, so the splash screen gets no
        // arguments.
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
    }
}
