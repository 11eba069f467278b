/*
 * Reacts to a Unit event by navigating the share fragment along the toInviteEarnings action
 * through its navigateSafely extension.
 */
package app.share.invite

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.share.main.ShareFragment

class NavigateToInviteEarnings(private val fragment: ShareFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toInviteEarnings))
    }

}
