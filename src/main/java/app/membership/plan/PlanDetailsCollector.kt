/*
 * Cancels the membership of the view model's selected plan; throws if no plan is selected.
 */
package app.membership.plan

class PlanDetailsCollector(
    private val viewModel: PlanDetailsViewModel,
) {
    suspend fun collect() {
        viewModel.membershipRepo.cancelMembership(viewModel.selectedPlan.value!!)
    }
}
