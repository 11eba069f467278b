/*
 * When invoked, saves EmploymentInfo.MORE_3000 through the view model's saveLegal and then emits a
 * click event after that call returns.
 */
package app.funds.expected

import app.onboarding.EmploymentInfo

internal class GreaterThan3000ClickCoroutine(val viewModel: ExpectedFundsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val incomeType = EmploymentInfo.MORE_3000
        viewModel.useCase.saveLegal(incomeType)
        viewModel.clickEvents.setValue(Unit)
    }

}
