/*
 * Wraps the fragment's navigateSafely call as a function value that takes navigation directions.
 */
package pa0

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.documents.waiting.TinWaitingFragment

class TinWaitingNavigateLambda(
	private val fragment: TinWaitingFragment
) : (NavDirections) -> Unit {

	override fun invoke(directions: NavDirections) {
		fragment.navigateSafely(directions)
	}
}
