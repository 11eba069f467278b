/*
 * Forwards each app-config emission into onboardingStatusEvent while collecting.
 */
package app.membership.plan

internal suspend fun PlanDetailsViewModel.onContinueOnboarding() {
    applicationRepo.observeAppConfig().collect {
        onboardingStatusEvent.value = it
    }
}
