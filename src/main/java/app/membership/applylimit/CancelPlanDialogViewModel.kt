/*
 * Holds the state of a cancel-plan dialog. The caller puts a plan type into selectedPlan, and
 * cancelPlan cancels it through the repository. The outcome is reported through viewState and the
 * planCancelled event.
 */
package app.membership.applylimit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.di.component2.MembershipRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class CancelPlanDialogViewModel(
    val membershipRepository: MembershipRepository,
    private val dispatcher: ErrorListener,
) : BaseViewModel() {

    val selectedPlan = MutableLiveData<MembershipPlanType>()
    val viewState = MutableLiveData<ContentState>()
    val planCancelled = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * The dialog's confirm button: runs CancelPlanContinueCoroutine (deactivates the selected plan,
     * then planCancelled fires) while viewState shows loading. A failure puts viewState into ERROR.
     */
    fun cancelPlan() {
        viewModelScope.launch {
            viewState.value = ContentState.LOADING
            try {
                // With no selected plan no repository call is made, yet the state still becomes
                // CONTENT and planCancelled fires.
                selectedPlan.value?.let { membershipRepository.cancelMembership(it) }
                viewState.value = ContentState.CONTENT
                planCancelled.value = Unit
            } catch (throwable: Throwable) {
                // dispatcher turns the throwable into a view error, which is stored on
                // ContentState.ERROR through apply before that state is posted.
                dispatcher.handle(throwable) { viewError ->
                    viewState.value = ContentState.ERROR.apply { error = viewError }
                }
            }
        }
    }
}
