/*
 * Opens the passcode graph from the splash fragment and passes PasscodeAuthType.APP_LAUNCH under
 * the user_identifier key.
 */
package app.splash

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.splash.SplashFragment

class NavigateToPasscodeAction(private val fragment: SplashFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Single-top launch avoids a second copy of the passcode graph if it is already on top.
        // popUpTo is non-inclusive. The four new_flow animations cover entering, leaving and both
        // directions of back navigation.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to PasscodeAuthType.APP_LAUNCH),
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(-1, false)
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
