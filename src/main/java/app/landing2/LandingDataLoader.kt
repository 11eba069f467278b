/*
 * Loads the landing page's data by combining the app-config flow with the account-type flow into
 * (status, user) pairs. For each pair it picks the page setup whose stages contain that status,
 * stores the user and marks the content ready. Errors from the combined flow go through
 * catchByViewModel with the view model's dispatcher and loadingState.
 */
package app.landing2

import app.landing.LandingPages
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingStatus
import user.UserInfo
import util2.zip

class LandingDataLoader(
	private val viewModel: LandingPageViewModel
) {

	suspend fun load() {
		// Set before any flow is built, so the UI shows loading until the first pair arrives.
		viewModel.loadingState.value = ContentState.LOADING

		val repoFlow = viewModel.landingRepository.observeAppConfig()
		val sessionFlow = viewModel.sessionProvider.getAccountType()
		val zippedFlow = repoFlow.zip(sessionFlow)

		viewModel.catchByViewModel(
			errorHandler = viewModel.dispatcher,
			flow = zippedFlow,
			liveData = viewModel.loadingState
		).collect(LandingDataCollector(viewModel))
	}

	class LandingDataCollector(
		private val viewModel: LandingPageViewModel
	) : FlowCollector<Pair<OnboardingStatus, UserInfo>> {
		override suspend fun emit(value: Pair<OnboardingStatus, UserInfo>) {
				val route = value.first
				val user = value.second

				// Takes the first setup that lists this status among its stages. Example: if two
				// setups both contain the status, the earlier one in allSetups wins.
				val setup = LandingPages.allSetups.firstOrNull { route in it.stages }

				// When no setup matches, setupData keeps its previous value, yet the user is still
				// stored and the state still becomes CONTENT.
				if(setup != null) {
					viewModel.setupData.value = setup
				}

				viewModel.user.value = user
				viewModel.loadingState.value = ContentState.CONTENT
		}
	}
}
