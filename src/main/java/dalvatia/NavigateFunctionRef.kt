/*
 * Wraps a Fragment as a (NavDirections) -> Unit that hands each NavDirections to that fragment's
 * navigate helper.
 */
package dalvatia

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.fragment.navigate

internal class NavigateFunctionRef(private val receiver: Fragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) = receiver.navigate(directions)
}
