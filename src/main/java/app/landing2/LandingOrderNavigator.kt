/*
 * Ignores the Unit payload and opens card ordering through the toOrderCard action. It uses
 * navigateSafely with argument-free directions.
 */
package app.landing2

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R

internal class LandingOrderNavigator(
	private val fragment: LandingFragment
) : (Unit) -> Unit {
	override fun invoke(unit: Unit) {
		val direction = ActionOnlyNavDirections(R.id.toOrderCard)
		fragment.navigateSafely(direction)
	}
}
