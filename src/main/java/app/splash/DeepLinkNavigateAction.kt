/*
 * Handles a deep link event by passing it, the splash fragment's nav controller and the fragment's
 * context to DeepLinkNavigator.navigate.
 */
package app.splash

import androidx.navigation.fragment.NavHostFragment
import app.ui.util.DeepLinkNavigator
import events.Event
import tech.prirelix.global.feature.splash.SplashFragment

class DeepLinkNavigateAction(private val fragment: SplashFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        DeepLinkNavigator.navigate(
            NavHostFragment.findNavController(fragment),
            event,
            fragment.requireContext()
        )
    }
}
