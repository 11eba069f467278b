/*
 * When invoked, saves EmploymentInfo.BETWEEN_1501_2000 through the view model's saveLegal and then
 * emits a click event once that call returns.
 */
package app.funds.expected

import app.onboarding.EmploymentInfo

internal class Between1501And2000ClickCoroutine(val viewModel: ExpectedFundsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val incomeType = EmploymentInfo.BETWEEN_1501_2000
        viewModel.useCase.saveLegal(incomeType)
        viewModel.clickEvents.setValue(Unit)
    }

}
