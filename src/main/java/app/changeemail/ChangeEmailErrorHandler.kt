/*
 * Turns change-email errors into screen state, returning true when the throwable was handled and
 * false for any other type.
 */
package app.changeemail

import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.exeption.business.DuplicatedDataException

class ChangeEmailErrorHandler(
    private val viewModel: ChangeEmailViewModel
) : (Throwable) -> Boolean {
    override fun invoke(exception: Throwable): Boolean {
        return when (exception) {
            is DuplicatedDataException -> {
                viewModel.emailTakenEvent.value = viewModel.getFormattedString(
                    R.string.profile_label_alreadyAssociated,
                    viewModel.email.value!!
                )
                true
            }
            is ServerApiException -> {
                // The exception body is passed on unchanged as the server error text.
                viewModel.serverError.value = exception.body
                true
            }
            else -> {
                false
            }
        }
    }
}
