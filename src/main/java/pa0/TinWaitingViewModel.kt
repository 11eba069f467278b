/*
 * Picks the next screen as soon as the view model is created. It watches the verified flag and,
 * only when that is false, the onboarding-complete flag. It posts one navigation event for each
 * emitted pair. The launch lambda also uses documentsRepository, logoutUseCase and
 * navigationEvents from this class.
 */
package pa0

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.AuthService
import app.di.component2.OnboardingRepository
import app.security.provider.ProviderHelpers.dispatchNavigation
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import tech.prirelix.global.R

class TinWaitingViewModel(
	val documentsRepository: ErrorListener,
	private val tinStatusRepository: OnboardingRepository,
	val logoutUseCase: AuthService
) : BaseViewModel() {

	val contentState: MutableLiveData<ContentState> = MutableLiveData<ContentState>()
	val navigationEvents: SingleLiveEvent<NavDirections> = SingleLiveEvent<NavDirections>()

	init {
		jobs.launch("isTinReady", viewModelScope) {
			contentState.value = ContentState.CONTENT
			tinStatusRepository.isVerified()
				.flatMapLatest { isVerified ->
					if (isVerified) {
						flowOf(
							isVerified to false
						)
					} else {
						tinStatusRepository.isOnboardingComplete()
							.map { isVerified to it }
					}
				}
				.catchByViewModel(documentsRepository, contentState)
				.collect { (isVerified, isComplete) ->
					when {
						// Branch order decides the screen. Verified wins, so (false, true) goes to
						// docProof and (false, false) goes to legal.
						isVerified -> dispatchNavigation(
							R.id.toMelviZo,
							navigationEvents
						)

						isComplete -> dispatchNavigation(
							R.id.to_docProof,
							navigationEvents
						)

						!isComplete -> dispatchNavigation(
							R.id.to_legal,
							navigationEvents
						)
					}
				}
		}
	}
}
