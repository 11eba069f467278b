/*
 * Navigates the fragment's NavController to whatever destination or action id it receives.
 */
package app.landing2

import androidx.navigation.fragment.NavHostFragment

internal class LandingNavigateAction(
	private val fragment: LandingFragment
) : (Int) -> Unit {
	override fun invoke(it: Int) {
		NavHostFragment.findNavController(fragment)
			.navigate(it)
	}
}
