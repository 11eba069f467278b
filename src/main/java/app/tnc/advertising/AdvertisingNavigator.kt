/*
 * Wraps the advertising fragment as a function that takes NavDirections; each directions value
 * passed in goes straight to its navigateSafely.
 */
package app.tnc.advertising

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.tnc.advertising.AdvertisingFragment

internal class AdvertisingNavigator(
    private val fragment: AdvertisingFragment
) : (NavDirections) -> Unit {

    override fun invoke(navigationEvent: NavDirections) {
        fragment.navigateSafely(navigationEvent)
    }

}
