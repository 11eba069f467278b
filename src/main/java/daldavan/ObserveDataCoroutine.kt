package daldavan

import app.onboarding.OnboardingStatus
import state.ContentState

/**
 * The status check of the wait-approval screen, started again under the "data" tag by its
 * check-status button: each status update opens its outcome or shows the retry.
 */
class ObserveDataCoroutine(val viewModel: DaldaVanViewModel) : suspend () -> Unit {

    override suspend fun invoke() = with(viewModel) {
        state.value = ContentState.CONTENT
        statusRepository.observeUpdateInfo()
            .catchByViewModel(errorHandler, state)
            .collect {
                when (it) {
                    OnboardingStatus.REJECTED -> {
                        statusRepository.shutdownApp()
                        navigateToRejected.value = Unit
                    }
                    OnboardingStatus.APPROVED -> {
                        statusRepository.shutdownApp()
                        navigateToApproved.value = Unit
                    }
                    OnboardingStatus.APPLIED,
                    OnboardingStatus.PASSWORD_NEEDED,
                    OnboardingStatus.VERIFICATIONS_NEEDED -> retryVisible.value = true
                    OnboardingStatus.UNDERAGE -> navigateToUnderage.value = Unit
                    else -> Unit
                }
            }
    }

}
