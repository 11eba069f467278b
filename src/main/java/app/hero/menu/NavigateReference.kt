package app.hero.menu

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.fragment.navigate

/**
 * Navigates from the given fragment with NavDirections through the app's navigate extension.
 */
class NavigateReference(private val fragment: Fragment) : (NavDirections) -> Unit {
    override fun invoke(it: NavDirections) {
        fragment.navigate(it)
    }
}
