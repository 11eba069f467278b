/*
 * Collects the landing repository's app-config flow and writes each onboarding status into the
 * view model's navigationEvents. The fragment navigates from there. observe suspends for as long
 * as the flow keeps emitting.
 */
package app.landing2

import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingStatus

class LandingActionObserver(
	private val viewModel: LandingPageViewModel
) {

	suspend fun observe() {
		viewModel.landingRepository
			.observeAppConfig()
			.collect(LandingActionCollector(viewModel))
	}

	class LandingActionCollector(
		private val viewModel: LandingPageViewModel
	) : FlowCollector<OnboardingStatus> {
		override suspend fun emit(value: OnboardingStatus) {
			viewModel.navigationEvents.value = value
		}
	}
}
