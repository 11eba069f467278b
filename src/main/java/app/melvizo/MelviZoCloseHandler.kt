/*
 * A function object that, when invoked, sends the fragment to the splash screen destination
 * through navigateSafely.
 */
package app.melvizo

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.kyc.retry.MelviZoFragment

class MelviZoCloseHandler(private val fragment: MelviZoFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toSplashScreen))
    }
}
