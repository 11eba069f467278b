/*
 * When invoked, saves EmploymentInfo.LESS_500 through the view model's saveLegal and then emits a
 * click event after that call returns.
 */
package app.funds.expected

import app.onboarding.EmploymentInfo

internal class LessThan500ClickCoroutine(val viewModel: ExpectedFundsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val incomeType = EmploymentInfo.LESS_500
        viewModel.useCase.saveLegal(incomeType)
        viewModel.clickEvents.setValue(Unit)
    }

}
