/*
 * Navigates from TelbeRoFragment by the to_splash_screen action, which carries no arguments;
 * invoke ignores its Unit argument.
 */
package app.telbero

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.R
import tech.prirelix.global.feature.closed.TelbeRoFragment

internal class CloseToSplashLambda(private val fragment: TelbeRoFragment) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
    }
}
