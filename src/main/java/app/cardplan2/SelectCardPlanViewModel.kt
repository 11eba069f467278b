/*
 * Drives the plan selection screen. On creation it combines the plan list, the user's memberships
 * and the student verification status into labelled, sorted plan items. The combined flow emits
 * again whenever any of the three sources emits, so the items and the membership plan types are
 * rebuilt on every change. A tap goes through goPlanWhenPossible, which checks membership and
 * availability, and then openPlan, which also checks the account's verification status for the
 * student plan. Each outcome is published either as planSelection or as one of the status events.
 */
package app.cardplan2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.MembershipRepository
import user.VerificationStatus
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import state.ContentState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.exeption.business.StudentApplicationNotFoundException
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * The repositories supply plans, memberships and account status; the ErrorListener is handed to
 * catchByViewModel and to both execute calls.
 */
class SelectCardPlanViewModel(
    private val applicationRepository: MembershipRepository,
    private val cardRepository: AccountRepository,
    private val dispatcher: ErrorListener
) : BaseViewModel() {

    /**
     * Holds the plan types of the user's current memberships, and is empty when the membership
     * value is null.
     */
    val cardNumbers = MutableLiveData<List<MembershipPlanType>>()
    val rejectedEvent = EventChannel()
    val inProgressEvent = EventChannel()
    val approvedEvent = EventChannel()
    val unavailableEvent = EventChannel()
    val reloadEvent = EventChannel()
    val loadState = MutableLiveData<ContentState>()
    /**
     * Holds the chosen plan type and the back-navigation flag, the same pair that ToOrderPlanCard
     * takes.
     */
    val planSelection = SingleLiveEvent<Pair<MembershipPlanType, Boolean>>()
    val pendingEvent = EventChannel()
    val planItems = MutableLiveData<List<PlanPromoUiModel>>()
    private val unusedState = MutableLiveData<Any>()

    init {
        jobs.launch("getData", viewModelScope) {
            // combine waits until all three flows have emitted at least once, so LOADING stays
            // until that first combined value arrives.
            loadState.value = ContentState.LOADING
            combine(
                applicationRepository.getPlans(),
                applicationRepository.observeMembership(),
                applicationRepository.observeStudentStatus()
            ) { plans, membership, status ->
                Triple(plans, membership?.memberships ?: emptyList(), status)
            }.catchByViewModel(dispatcher, loadState).collect { (plans, memberships, status) ->
                val items = plans.map { plan ->
                    val isOtherPlan = when (plan.type) {
                        // Only these three types get status-dependent labels; every other type is
                        // labelled NEW whatever the status.
                        MembershipPlanType.EVERY1, MembershipPlanType.M2M, MembershipPlanType.STUDENT -> false
                        else -> true
                    }
                    // Display state of the plan card
                    val state = when {
                        isOtherPlan -> PlanLabel.NEW
                        // Example: STUDENT with REJECTED shows IN_VERIFICATION, the same as
                        // IN_PROGRESS; STUDENT with any other unlisted status falls to NONE, as
                        // EVERY1 and M2M always do.
                        plan.type == MembershipPlanType.STUDENT && status == VerificationStatus.IN_PROGRESS ||
                            plan.type == MembershipPlanType.STUDENT && status == VerificationStatus.REJECTED -> PlanLabel.IN_VERIFICATION
                        plan.type == MembershipPlanType.STUDENT && status == VerificationStatus.APPROVED -> PlanLabel.VERIFIED
                        else -> PlanLabel.NONE
                    }
                    PlanPromoUiModel(plan.type, state)
                }
                // The items are copied into a mutable list so they can be sorted in place; zero or
                // one item needs no sorting.
                val sortedItems = ArrayList(items)
                if (sortedItems.size > 1) {
                    // sortWith is stable, so items with equal sort keys keep the order the plans
                    // came in.
                    sortedItems.sortWith(PlanTypeComparator())
                }
                loadState.value = ContentState.CONTENT
                planItems.value = sortedItems
                cardNumbers.value = memberships.map { it.planType }
            }
        }
    }

    /**
     * A non-student plan navigates at once. For STUDENT it reads the account verification status
     * once: INITIAL navigates, while IN_PROGRESS, APPROVED and REJECTED each fire their own event
     * instead. A StudentApplicationNotFoundException also navigates, like INITIAL; the onError
     * lambda returns false for any other error.
     */
    private fun openPlan(type: MembershipPlanType, shouldLeaveGraphOnBack: Boolean) {
        if (type == MembershipPlanType.STUDENT) {
            viewModelScope.execute(dispatcher, true, onError = { throwable ->
                if (throwable is StudentApplicationNotFoundException) {
                    planSelection.value = type to shouldLeaveGraphOnBack
                    true
                } else
                    false
            }) {

                // Only the first emitted status is used, so a later status change fires no navigation
                // or event.
                cardRepository.getAccountTypeAndTracking().first().let { status ->
                    when (status.status) {
                        VerificationStatus.INITIAL -> {
                            planSelection.value = type to shouldLeaveGraphOnBack
                        }
                        VerificationStatus.IN_PROGRESS -> {
                            inProgressEvent.value = Unit
                        }
                        VerificationStatus.APPROVED -> {
                            approvedEvent.value = Unit
                        }
                        VerificationStatus.REJECTED -> {
                            rejectedEvent.value = Unit
                        }
                    }
                }
            }
        } else {
            planSelection.value = type to shouldLeaveGraphOnBack
        }
    }

    /**
     * Entry point for a plan tap. A user without a membership goes straight to openPlan; a user
     * with one goes there only if this type is available, and otherwise unavailableEvent fires.
     * Example: hasMembership gives true and isMembershipAvailable(STUDENT) gives false, so
     * unavailableEvent fires and nothing navigates. Each check uses only the first value its flow
     * emits.
     */
    fun goPlanWhenPossible(type: MembershipPlanType, shouldLeaveGraphOnBack: Boolean) {
        viewModelScope.execute(dispatcher, false) {
            applicationRepository.hasMembership().first().also { enabled ->
                if (!enabled) {
                    openPlan(type, shouldLeaveGraphOnBack)
                } else {
                    applicationRepository.isMembershipAvailable(type = type).first().also { available ->
                        if (available) {
                            openPlan(type, shouldLeaveGraphOnBack)
                        } else {
                            unavailableEvent.value = Unit
                        }
                    }
                }
            }
        }
    }
}
