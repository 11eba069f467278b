/*
 * Navigates through the fragment's NavController, reading the destination or action id, an
 * optional arguments Bundle and optional NavOptions from the Triple.
 */
package app.hero.menu

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

class NavigateHandler(private val fragment: PriteFenFragment<*>) : (Triple<Int, Bundle?, NavOptions?>) -> Unit {
    override fun invoke(it: Triple<Int, Bundle?, NavOptions?>) {
        NavHostFragment.findNavController(fragment).navigate(it.first, it.second, it.third)
    }
}
