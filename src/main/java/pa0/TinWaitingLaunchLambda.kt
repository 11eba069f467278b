/*
 * A no-argument callback that logs out in the view model's scope and then sends the user to the
 * splash screen.
 */
package pa0

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.documents.waiting.TinWaitingFragment

class TinWaitingLaunchLambda(
	private val fragment: TinWaitingFragment
) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.apply {
			viewModelScope.execute(documentsRepository) {
				logoutUseCase.logout()
				// This line runs only after logout returns, so navigation always follows a
				// finished logout.
				navigationEvents.value = ActionOnlyNavDirections(R.id.to_splash_screen)
			}
		}
	}
}
