/*
 * Handles a thrown error: a StudentApplicationNotFoundException fires the view model's success
 * event and returns true, meaning handled, while any other error returns false.
 */
package student.verification.ui

import tech.prirelix.global.domain.exeption.business.StudentApplicationNotFoundException

class ApplicationMissingFlagHandler(
    private val viewModel: StudentVerificationViewModel,
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        return when (error) {
            is StudentApplicationNotFoundException -> {
                viewModel.showSuccessEvent.value = Unit
                true
            }
            else -> {
                false
            }
        }
    }
}
