package app.membership.plan

/**
 * The job the plan details binding runs for a customer whose onboarding is still under way.
 */
class OnboardingAction(val viewModel: PlanDetailsViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onContinueOnboarding()
}
