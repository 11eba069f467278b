/*
 * Backs a proof-of-residency screen. Three flags track which document kinds are ready, and
 * canSubmit is derived from them. On creation the screen shows LOADING until the onboarding-step
 * flow emits past its first value. uploadDocument uploads a file and reads the onboarding steps
 * once. It then routes either to further proof documents or, after resetting onboarding, to the
 * legal screen.
 */
package app.residency

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine3Distinct
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import tech.prirelix.global.R

class ProofResidencyViewModel(val repository: OnboardingRepository, val errorHandler: ErrorListener) : BaseViewModel() {
    val bankStatementReady = MutableLiveData<Boolean>()
    val taxReturnReady = MutableLiveData<Boolean>()
    val payslipReady = MutableLiveData<Boolean>()
    val canSubmit = MutableLiveData<Boolean>()

    val state = MutableLiveData<ContentState>()
    val navigationEvents = SingleLiveEvent<NavDirections>()

    init {
        // canSubmit is true once any flag is true, and a null flag counts as false; for example,
        // bank true, payslip null and tax false gives true.
        combine3Distinct(bankStatementReady, payslipReady, taxReturnReady) { bankStatement, payslip, taxReturn ->
            canSubmit.value = (bankStatement == true) || (payslip == true) || (taxReturn == true)
        }

        jobs.takeTurns("financialDetails", viewModelScope) {
            state.value = ContentState.LOADING

            // The first emission is dropped, so only the second and later emissions set CONTENT.
            repository.getOnboardingStep()
                .drop(1)
                .catchByViewModel(errorHandler, state)
                .collect {
                    state.value = ContentState.CONTENT
                }
        }
    }

    fun uploadDocument(uri: Uri) {
        viewModelScope.execute(errorHandler) {
            repository.uploadPhoto(uri)
            // first() reads one snapshot of the steps taken after the upload, instead of leaving a
            // collector running.
            val steps = repository.getOnboardingSteps().first()
            if (steps.pinDocUploadingNeeded || steps.visaProofDocUploadingNeeded) {
                navigationEvents.value = ActionOnlyNavDirections(R.id.to_proofDocs)
            } else {
                repository.resetOnboarding()
                navigationEvents.value = ActionOnlyNavDirections(R.id.to_legal)
            }

        }
    }
}
