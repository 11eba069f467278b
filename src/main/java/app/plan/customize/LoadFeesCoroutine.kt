/*
 * Starts a fees load: sets viewState to LOADING, requests plan details for the given type, and
 * hands each emission to LoadFeesCollector.
 */
package app.plan.customize

import state.ContentState
import tech.prirelix.global.domain.type.plan.MembershipPlanType

internal suspend fun CustomizePlanViewModel.loadFees(membershipPlanType: MembershipPlanType) {
    viewState.value = ContentState.LOADING
    repository.getPlanDetails(membershipPlanType, membershipPlanType.name)
        .catchByViewModel(analytics, viewState)
        .collect(LoadFeesCollector(this))
}
