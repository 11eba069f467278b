package student.verification.ui

import kotlinx.coroutines.flow.FlowCollector
import user.StudentVerification
import user.VerificationStatus

class ApplicationStatusCollector(
    private val viewModel: StudentVerificationViewModel,
) : FlowCollector<StudentVerification> {
    /**
     * Only APPROVED goes on to the card order; every other status shows loading instead.
     */
    override suspend fun emit(value: StudentVerification) {
        when {
            value.status == VerificationStatus.APPROVED -> {
                viewModel.shareTextEvent.value = Unit
            }
            else -> {
                viewModel.showLoadingEvent.value = Unit
            }
        }
    }
}
