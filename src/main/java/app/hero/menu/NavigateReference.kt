package app.hero.menu

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates from the given fragment with NavDirections through its NavController.
 */
class NavigateReference(private val fragment: Fragment) : (NavDirections) -> Unit {
    override fun invoke(it: NavDirections) {
        NavHostFragment.findNavController(fragment).navigate(it)
    }
}
