/*
 * Error predicate bound to a PlanDetailsViewModel. A missing student application fires
 * notApprovedEvent and returns true, marking it handled, while any other error returns false.
 */
package app.membership.plan

import tech.prirelix.global.domain.exeption.business.StudentApplicationNotFoundException

internal class StudentNotFoundPredicate(
    private val viewModel: PlanDetailsViewModel,
) : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean = when (error) {
        is StudentApplicationNotFoundException -> {
            viewModel.notApprovedEvent.value = Unit
            true
        }
        else -> false
    }
}
