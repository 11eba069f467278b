/*
 * Holds the plan chosen in a reactivation dialog. On continue, it asks the membership repository
 * to activate that plan and then fires a one-shot event for the view.
 */
package app.membership.applylimit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.di.component2.MembershipRepository
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class ReactivatePlanDialogViewModel(
    val dispatcher: ErrorListener,
    val repository: MembershipRepository,
) : BaseViewModel() {

    val selectedPlan = MutableLiveData<MembershipPlanType>()

    val continueEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    fun onContinueClicked() {
        execute(scope = viewModelScope, errorHandler = dispatcher) {
            // If activateMembership throws, the next line is skipped, so the view never gets the
            // continue signal. The value is passed exactly as it is, even if no plan has been
            // selected yet.
            repository.activateMembership(selectedPlan.value)
            continueEvent.value = Unit
        }
    }
}
