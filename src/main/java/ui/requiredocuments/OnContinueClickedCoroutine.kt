/*
 * Handles the continue button by sending the applicant and its agreement through the agreement use
 * case on the view model's scope.
 */
package ui.requiredocuments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kyc.verification.SendAgreementUseCase

fun RequireDocumentsViewModel.onContinueClicked() {
  viewModelScope.launch {
    // Until the fragment has filled both values, a click sends nothing.
    if (applicant.value != null && agreement.value != null) {
      requireDocumentsUseCase.execute(
          SendAgreementUseCase.AgreementParams(
              context = applicant.value!!,
              agreement = agreement.value!!))
    }
  }
}
