/*
 * Checks for StudentApplicationNotFoundException but fires the view model's error event instead;
 * true means the error was consumed, and false leaves any other error to other handling.
 */
package student.verification.ui

import tech.prirelix.global.domain.exeption.business.StudentApplicationNotFoundException

class ApplicationMissingHandler(
    private val viewModel: StudentVerificationViewModel,
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        return when (error) {
            is StudentApplicationNotFoundException -> {
                viewModel.showErrorEvent.value = Unit
                true
            }
            else -> {
                false
            }
        }
    }
}
