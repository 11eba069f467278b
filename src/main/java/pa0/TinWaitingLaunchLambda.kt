package pa0

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import tech.prirelix.global.R

class TinWaitingLaunchLambda(
	private val fragment: TinWaitingFragment
) : () -> Unit {

	override fun invoke() {
		fragment.viewModel<TinWaitingViewModel>().apply {
			// Logout runs first; the splash navigation is set only if logout returns without
			// throwing.
			launchWithHandler(viewModelScope, documentsRepository = documentsRepository) {
				logoutUseCase.logout()
				navigationEvents.value = ActionOnlyNavDirections(R.id.to_splash_screen)
			}
		}
	}
}
