package student.verification.ui

import kotlinx.coroutines.flow.FlowCollector
import user.StudentVerification
import user.VerificationStatus

class ApplicationStatusCollector(
    private val viewModel: StudentVerificationViewModel,
) : FlowCollector<StudentVerification> {
    /**
     * Only APPROVED opens the terms; every other status shows loading instead.
     */
    override suspend fun emit(value: StudentVerification) {
        when {
            value.status == VerificationStatus.APPROVED -> {
                viewModel.openTermsEvent.value = Unit
            }
            else -> {
                viewModel.showLoadingEvent.value = Unit
            }
        }
    }
}
