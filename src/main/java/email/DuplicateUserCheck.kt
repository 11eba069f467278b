/*
 * Error predicate that recognizes a duplicated-user failure, pushes the rejected email to
 * emailExistsEvent and returns true, otherwise returns false to leave the error unhandled.
 */
package email

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.domain.exeption.business.DuplicatedUserException

class DuplicateUserCheck(
    val viewModel: EmailViewModel,
    val email: String
) : Lambda<Boolean>(1), Function1<Throwable, Boolean> {
    override fun invoke(error: Throwable): Boolean {
        return if (error is DuplicatedUserException) {
            viewModel.emailExistsEvent.value = email
            true
        } else {
            false
        }
    }
}
