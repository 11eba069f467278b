/*
 * Deactivates the view model's selected plan if one is set, then fires planCancelled even when no
 * plan was selected.
 */
package app.membership.applylimit

class CancelPlanContinueCoroutine(private val viewModel: CancelPlanDialogViewModel) {

    suspend operator fun invoke() {
        viewModel.selectedPlan.value?.run {
            viewModel.membershipRepository.deactivateMembership(this)
        }
        viewModel.planCancelled.value = Unit
    }
}
