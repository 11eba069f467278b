/*
 * A callback with no arguments that forwards to onLogout on the fragment's view model.
 */
package app.telbero

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.closed.TelbeRoFragment

internal class OnLogoutLambda(private val fragment: TelbeRoFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.onLogout()
    }
}
